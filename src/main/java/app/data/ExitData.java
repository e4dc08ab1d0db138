package app.data;

/**
 * One promoted app in the exit prompt's list: the link its click opens.
 */
public final class ExitData {
    public String link;
}

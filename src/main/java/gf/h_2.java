package gf;

/**
 * The Drive tab's helper object, made for its fragment; the tab only ever reads its class.
 */
public final class h_2 {
    public final Object owner;

    public h_2(Object owner) {
        this.owner = owner;
    }
}

package inhouse;

/**
 * One in-house ad from the server: its type ("image", "deeplink", else html), the image to show,
 * the click URL, the in-app deep link and the html.
 */
public final class InHouseAd {
    public String type;
    public String imageUrl;
    public String clickUrl;
    public String deeplink;
    public String html;
}

package inhouse;

/**
 * One in-house ad from the server: its campaign type ("image", "deeplink", else html), the image
 * to show, the click URL, the in-app deep link and the html.
 */
public final class InHouseAd {
    public String campType;
    public String imageUrl;
    public String redirectLink;
    public String deepLinkTarget;
    public String webContent;
}

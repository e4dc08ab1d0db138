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

    /** The same values under the names the footer-banner and native flows read. */
    public String type;
    public String clickUrl;
    public String deeplink;
    public String value;
    public String html;

    InHouseAd named() {
        type = campType;
        clickUrl = redirectLink;
        deeplink = deepLinkTarget;
        value = deepLinkTarget;
        html = webContent;
        return this;
    }
}

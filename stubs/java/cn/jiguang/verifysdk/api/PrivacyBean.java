// Stand-in for the JVerify (Jiguang one-tap login) SDK, which no public Maven repository serves.
// Only the members the app calls. One-tap login is unavailable here, so the app falls back to its SMS login page.
package cn.jiguang.verifysdk.api;

public class PrivacyBean {
    private final String name;
    private final String url;
    private final String separator;

    public PrivacyBean(String name, String url, String separator) {
        this.name = name;
        this.url = url;
        this.separator = separator;
    }

    public String getName() { return name; }
    public String getUrl() { return url; }
    public String getSeparator() { return separator; }
}

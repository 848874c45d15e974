package ads.common.config;

/**
 * One ad slot of the app.
 */
public class AdzConfig {
    public String adzCode;
}

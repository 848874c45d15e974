package ads.common.config;

/**
 * One ad network's settings for a slot. adIdVals holds the network's ids, comma-separated.
 */
public class PlatformConfig {
    public int platformId;
    public String adIdVals;
    public double floorPrice;
    public int adzType;
}

// Stand-in for the ad SDK's mediation adapter factory: there are no adapters.
package adsutil;

public class AdapterFactory {
}

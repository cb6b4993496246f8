package ads;

/**
 * Stand-in for the ad network's full-screen interstitial, which can't be had here: it loads
 * nothing, and each show is only counted and logged.
 */
public class InterstitialAd {

	public static int shown = 0;

	public void show() {
		shown++;
		System.out.println("interstitial shown (" + shown + ")");
	}
}

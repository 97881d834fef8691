/**
 * 游戏配置: the two values that CardGame.startApp hands to the bundle SDK's start call.
 */
public class GameConfig {
	/**
	 * Both getters return constants and read no state, so every call gives the same values.
	 */
	public String getBundleConfig() {
		return "CardGame";
	}

	public String getBundleParameter() {
		return "";
	}
}

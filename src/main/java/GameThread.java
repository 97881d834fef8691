/**
 * The game loop. The game is a state machine that advances in LandlordCanvas.paint, so for as
 * long as this runs it asks the canvas to repaint, waits for the paint and then sleeps delay
 * milliseconds.
 */
public class GameThread implements Runnable {
	/**
	 * Static and read at each sleep, so a change takes effect from the next frame.
	 */
	static int delay = 100;// 帧间隔: 闪屏和菜单
	private LandlordCanvas canvas;

	public GameThread(LandlordCanvas canvas) {
		this.canvas = canvas;
	}

	public void run() {
		while (true) {
			canvas.repaint();
			// serviceRepaints waits for the queued paint to finish, so each paint ends before the
			// sleep starts and repaints never pile up.
			canvas.serviceRepaints();
			try {
				Thread.sleep(delay);
			} catch (InterruptedException e) {
			}
		}
	}
}

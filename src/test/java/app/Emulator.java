package app;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/** Runs the game in the headless emulator and hands it pointer events as the window would. */
final class Emulator {
	static StartMidlet midlet;

	/** Starts the emulator once per test JVM, or starts the game again in the running emulator. */
	static StartMidlet start() throws Exception {
		if (midlet == null)
			Headless.main(new String[] { "--resizableDevice", "360", "640", "--appclassloader", "system", "app.StartMidlet" });
		else
			((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
		midlet = (StartMidlet) MIDletBridge.getCurrentMIDlet();
		settle();
		return midlet;
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
	}

	static Displayable current() {
		return midlet.display.getCurrent();
	}

	/** Runs the action on the emulator's event thread after the events given so far. */
	static void onEventThread(final Runnable action) throws Exception {
		final CountDownLatch done = new CountDownLatch(1);
		midlet.display.callSerially(new Runnable() {
			public void run() {
				action.run();
				done.countDown();
			}
		});
		if (!done.await(10, TimeUnit.SECONDS))
			throw new AssertionError("the emulator's event thread does not answer");
	}

	/** Waits until the events given so far, and the paints they asked for, are done. */
	static void settle() throws Exception {
		for (int i = 0; i < 2; i++) {
			onEventThread(new Runnable() {
				public void run() {
				}
			});
			display().serviceRepaints();
		}
	}

	/** What the current screen paints. */
	static Image screen() throws Exception {
		final Image screen = Image.createImage(360, 640);
		onEventThread(new Runnable() {
			public void run() {
				display().paint(screen.getGraphics());
			}
		});
		return screen;
	}

	/** The colour that the current screen paints at (x, y). */
	static int pixel(int x, int y) throws Exception {
		return pixel(screen(), x, y);
	}

	static int pixel(Image image, int x, int y) {
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xFFFFFF;
	}

	/** Waits up to ten seconds for the condition, polling it on the event thread. */
	static boolean waitFor(final Condition condition) throws Exception {
		final boolean[] met = new boolean[1];
		for (int i = 0; i < 200 && !met[0]; i++) {
			Thread.sleep(50);
			onEventThread(new Runnable() {
				public void run() {
					met[0] = condition.met();
				}
			});
		}
		return met[0];
	}

	interface Condition {
		boolean met();
	}

	static void tap(int x, int y) throws Exception {
		display().pointerPressed(x, y);
		settle();
		display().pointerReleased(x, y);
		settle();
	}
}

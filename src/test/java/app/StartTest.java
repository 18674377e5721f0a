/*
 * Starts the emulated midlet, reflects over ImageAssets' public fields to assert each image, and
 * each element of array fields, is non-null, then checks the main menu screen is current.
 */
package app;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.Test;

public class StartTest {
	@Test
	public void startsWithEveryImageLoadedAndTheMainMenuShown() throws Exception {
		StartMidlet midlet = Emulator.start();
		Field[] fields = ImageAssets.class.getFields();
		for (int i = 0; i < fields.length; i++) {
			// The null receiver works only for static fields.
			Object value = fields[i].get(null);
			if (value instanceof Object[]) {
				Object[] images = (Object[]) value;
				for (int j = 0; j < images.length; j++)
					assertNotNull(fields[i].getName() + "[" + j + "]", images[j]);
			} else {
				assertNotNull(fields[i].getName(), value);
			}
		}
		assertSame(midlet.menuScreen, Emulator.current());
	}
}

/*
 * Robolectric tests that check the generated resource constants against the app's loaded
 * resources. They verify that each id maps back to its own type and entry name, and that the
 * manifest's application label, icons, banner and network security config use the expected ids.
 * They also check that the network security XML has the expected root element, that each drawable
 * and mipmap decodes with intrinsic width 1, and that each raw resource yields a first byte.
 */
package com.alvaren.stickerfarmfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final Resources resources = context.getResources();

	@Test
	public void eachIdNamesTheResourceOfItsTypeAndName() throws Exception {
		// getClasses returns R's public nested classes, one per resource type, so a class's simple
		// name such as "string" must equal the type name the resources report.
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				// Resource ids are static fields, so the receiver passed is null.
				int id = field.getInt(null);
				assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
				assertEquals(field.getName(), resources.getResourceEntryName(id));
			}
		}
	}

	@Test
	public void launcherIdentityComesFromTheManifest() throws Exception {
		ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
		assertEquals(R.string.app_name, info.labelRes);
		assertEquals(R.mipmap.ic_launcher, info.icon);
		assertEquals(R.drawable.banner, info.banner);
		assertEquals(R.mipmap.ic_launcher_round, info.roundIconRes);
		assertEquals(R.xml.network_security_config, info.networkSecurityConfigRes);
	}

	@Test
	public void networkSecurityConfigParses() throws Exception {
		XmlResourceParser parser = resources.getXml(R.xml.network_security_config);
		// Skips the document start event until the first element, the root, is reached.
		while (parser.next() != XmlResourceParser.START_TAG) {
		}
		assertEquals("network-security-config", parser.getName());
	}

	@Test
	public void drawablesAndMipmapsDecode() throws Exception {
		for (Class<?> type : new Class<?>[] {R.drawable.class, R.mipmap.class}) {
			for (Field field : type.getFields()) {
				// The field name is the failure message, so a failing assertion names the
				// resource.
				assertEquals(field.getName(), 1, resources.getDrawable(field.getInt(null), null).getIntrinsicWidth());
			}
		}
	}

	@Test
	public void rawResourcesOpen() throws Exception {
		for (Field field : R.raw.class.getFields()) {
			// read returns -1 only at end of stream, so any other value means the resource holds
			// at least one byte.
			assertNotEquals(field.getName(), -1, resources.openRawResource(field.getInt(null)).read());
		}
	}
}

package com.lantaria.taxi.ms.all.clientms;

/**
 * The test JVM's system class loader. rxjava's PlatformDependent asks the system class loader for
 * android.os.Build$VERSION; there android-all's un-instrumented copy fails to initialize (its native
 * SystemProperties live only in Robolectric's sandbox) with an Error that rx does not catch. Outside the
 * sandbox android.os.Build is therefore not found, so rx reads "not Android", as on any JVM; inside the
 * sandbox nothing changes.
 */
public class SandboxOnlyBuildLoader extends ClassLoader {

	public SandboxOnlyBuildLoader(ClassLoader parent) {
		super(parent);
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		// The prefix also catches nested classes such as Build$VERSION.
		if (name.startsWith("android.os.Build")) {
			throw new ClassNotFoundException(name);
		}
		// Every other class goes to the parent unchanged.
		return super.loadClass(name, resolve);
	}
}

package platform;

public final class JavaMajorVersion {
    public static final int majorVersion;

    static {
        // Splits on dots and underscores, so "1.8.0_292" gives 1, 8, 0 and 292.
        String[] version = System.getProperty("java.version").split("[._]");

        int firstPart = Integer.parseInt(version[0]);

        // Versions before 9 are reported as "1.x", so the major version is the second part
        majorVersion = firstPart == 1 && version.length > 1
                       ? Integer.parseInt(version[1])
                       : firstPart;
    }
}

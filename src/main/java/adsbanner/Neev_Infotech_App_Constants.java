/*
 * Holds one static, mutable field that other classes read and write.
 */
package adsbanner;

public class Neev_Infotech_App_Constants {

    /**
     * The app's package name, set by Neev_Infotech_GetImageBanner before its SOAP request.
     */
    public static String PACKAGE_NAME;
}

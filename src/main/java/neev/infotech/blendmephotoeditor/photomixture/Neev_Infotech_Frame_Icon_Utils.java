/*
 * Holds three parallel sets of static, process-wide lists and flags, the second and third marked
 * by the suffixes 1 and 2. Nothing in this class reads or writes them, so their meaning rests with
 * the classes that use them.
 */
package neev.infotech.blendmephotoeditor.photomixture;

import java.util.ArrayList;

public class Neev_Infotech_Frame_Icon_Utils {

    public static ArrayList<String> packArr=null;
    public static boolean load=false;

    public static boolean packageisLoad=false;
    public static  ArrayList<String> namearr=null;
    /**
     * In each set, data and description start as empty lists, while packArr and namearr start as
     * null.
     */
    public static ArrayList<String> data=new ArrayList<String>();
    public static ArrayList<String> description=new ArrayList<String>();


    public static  ArrayList<String> packArr1=null;
    public static  boolean load1=false;

    public static  boolean packageisLoad1=false;
    public static ArrayList<String> namearr1=null;
    public static ArrayList<String> data1=new ArrayList<String>();
    public static ArrayList<String> description1=new ArrayList<String>();


    public static ArrayList<String> packArr2=null;
    public static boolean load2=false;

    public static boolean packageisLoad2=false;
    public static  ArrayList<String> namearr2=null;
    public static ArrayList<String> data2=new ArrayList<String>();
    public static ArrayList<String> description2=new ArrayList<String>();


}

/**
 * Declares static native entry points implemented by the LTPkAPIJava library, which the static
 * initializer loads when the class is first initialized. The calls pass GUIDs, byte arrays,
 * strings and ByteArray holders across the native boundary, and the native code can fill or
 * replace the array inside a ByteArray. If loading fails, the error is printed and the class still
 * initializes, so a later native call throws UnsatisfiedLinkError at that point instead.
 */
public class LTPKAPIJavaInterface {

    //Loads the native library that implements the methods below.
    static   {
        try  {
            // loadLibrary maps the name to the platform's file form, such as LTPkAPIJava.dll on
            // Windows, and searches java.library.path.
            System.loadLibrary("LTPkAPIJava");
        }
        catch (UnsatisfiedLinkError ex)    {
            System.out.println("Can't find dll file -> "+"LTPkAPIJava.dll \n  "+ex.getMessage());
        }
    }

 //SKAPIJava

    //SKAPI class Function interface
    public native static boolean SKAPIInitialize();
    public	native static void SKAPIClose();
    public  native static boolean  SKAPIChangeAdminPassword(GUID guid,byte[] pOldAdminPassword,byte[] pNewAdminPassword);
    public  native static boolean SKAPIGetControlData(GUID guid,byte[] pAdminPassword,SKCONTROLDATA pSKControlData);
    public  native static boolean  SKAPISetControlData(GUID guid,byte[] pAdminPassword,SKCONTROLDATA pNewControlData);
    public	native static boolean SKAPIEnumDevices(LTPKApiAdminDemoMainFrame LTPkAPIFrame,int FormatFlag);
    public	native static boolean SKAPIGetUserData(GUID guid,String UserPassword,ByteArray pByteArray);
    public	native static boolean SKAPISetUserData(GUID guid,String UserPassword,byte[]  pData);
    public  native static  boolean  SKAPIInitEncryptKey(int  Algo_ID,GUID guid,byte[]  pUserPassword);
    public  native static  boolean  SKAPIEncrypt(ByteArray  pInOut);
    public  native static  boolean  SKAPIDecrypt(ByteArray  pInOut);

    //PkAPIJava
    //PkAPI class  Function interface
    public	native static boolean PKAPISHA1HashbyHard(GUID guid,String UserPassword,byte[] Data,int Length,ByteArray byte_array);
    public	native static boolean PKAPISHA1HashbySoft(GUID guid,String UserPassword,byte[] Data1,int Length1,byte[] Data2,int Length2,ByteArray byte_array);
    public	native static boolean PKAPIGenRandom(GUID guid,int RandomLenth,byte[] lppsCSPape,int Selector);
    public  native static  boolean  PKAPIWriteKey(GUID guid,byte[] lpsSeedKey1,byte[] lpsGuidKey,int Selector);

    }

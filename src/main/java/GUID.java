/**
 * Holds a GUID as one 32-bit field, two 16-bit fields and eight bytes in data4; getData and
 * setData accept only indexes 0 to 7, and outside that range they print a message and return 0 or
 * false.
 */
public class GUID {

    public GUID() {
    }
    public int data1;
    public short data2;
    public short data3;
    public   byte[]   data4=new byte[8];

    //data get store
    public byte getData(int i) {
        if(i>7 || i<0)    {
        System.out.println(" Can't find such recorder in GUID.data4!");
        return(0);
        }

        return(data4[i]);
    }

    //data set store
    public boolean setData(int i,byte key)   {
        if(i>7 || i<0)       {
        System.out.println(" Setting  GUID.data4 recorder error!");
        return(false);
        }
        data4[i]=key;
    return(true);
}

}

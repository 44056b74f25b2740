// Holder for a byte array that can be passed to and filled by native code.
// getbyteArrayelem() acts as   *(ByteArray.byteArray+i) in C++
// setbyteArrayelem() acts as   *(ByteArray.byteArray+i)=value; in C++ style
public class ByteArray {
    //the length of the data may differ from call to call
    public byte [ ]   byteArray ;

    //data get store
    public byte getbyteArrayelem(int i)  {
        // An index outside byteArray throws ArrayIndexOutOfBoundsException, and a null byteArray
        // throws NullPointerException.
        return( byteArray[i] );   }

    //data set store
    public boolean setbyteArrayelem(int i,byte value) {
    byteArray[i]=value;
    return(true);
}
}

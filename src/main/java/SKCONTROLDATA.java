/**
 * Bundles a GUID, a 16-byte array and five int fields, with setters and getters for the GUID parts
 * and for single array bytes by index.
 */
public class SKCONTROLDATA {

  public SKCONTROLDATA() {}
  GUID guidDevelop = new GUID();
  int dwReadPassword;
  int dwWritePassword;
  byte byEncryptKey[] = new byte[16];
  int dwValidateOption;
  int dwStartDate;
  int dwEndDate;

  /**
   * Out-of-range positions return false instead of throwing, so pos 16 leaves the array untouched.
   */
  public boolean setbyEncryptKey(int pos,byte value){
      if((15>=pos)&&(0<=pos)){
          byEncryptKey[pos] = value;
          return true;
      }else
          return false;
  }
  /**
   * Copies exactly eight bytes, so a shorter data4 throws after data1 to data3 are already set.
   */
  public void setDevGuid(int data1,short data2,short data3,byte []data4){
      guidDevelop.data1=data1;
      guidDevelop.data2=data2;
      guidDevelop.data3=data3;
      for(int i=0;i<8;i++){
          guidDevelop.data4[i]=data4[i];
      }

      }
  public int getDevGuidata1(){
      return guidDevelop.data1;
  }
  public short getDevGuidata2(){
      return guidDevelop.data2;
  }
  public short getDevGuidata3(){
      return guidDevelop.data3;
  }
  public byte getDevGuidata4(int i){
      return guidDevelop.data4[i];
  }
  public byte getbyEncryptKey(int i){
      return byEncryptKey[i];
  }
}

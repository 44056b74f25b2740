/**
 * Conversions between hexadecimal strings, numbers and GUIDs.
 */
public   class    Convert  {
    public Convert() {
    }

    // Transforms a positive 32 bit int into a hexadecimal string without padding,
    // for example 0x112233FF becomes "112233ff".
    public String IntoString(int value)  {
    // Builds the digits from the least significant one upward by prepending each remainder, so
    // 0x1F gives remainder 15 ("f") and then 1 ("1"), which makes "1f". Zero or a negative value
    // skips the loop and returns an empty string.
    String  Stringkey="";

    // when value is not zero, continue div and mod.
    while(value>0)   {
      //take the mod into byte
      byte mod=(byte)(value%16);

      //take the div into byte
      value=value/16;

      //get the unit and return into string
      Stringkey=Integer.toHexString(mod)+Stringkey;
    }

       return(Stringkey);
}

    //DatatoString , this function is private and is only used inside the class,
    //not for outside, so we use private as a prefix.
    //Transforms 32 bits into 8 hexadecimal digits
    private String DatatoString(int value)
    {
       // Uses the same digit loop as IntoString, but on the value masked to an unsigned long, so
       // -1 is handled as 4294967295 and prints as ffffffff instead of skipping the loop.
       String  StringHC="";
       int i=0;
       // treat the value as unsigned
       long rest=value & 0xFFFFFFFFL;

       while(rest>0)   {
        //take the mod into byte
       byte mod=(byte)(rest%16);

       //take the div
       rest=rest/16;

       //get the unit and return into string
       StringHC=Integer.toHexString(mod)+StringHC;
       }

       // Left-pads to exactly 8 digits, so 0x1A becomes "1a" and then "0000001a", and zero, which
       // skips the loop, becomes "00000000". Integer.toHexString yields lowercase, so the result
       // is always lowercase.
       for(i=StringHC.length() ;i<8;i++)    {
           StringHC="0"+StringHC;
       }

       return(StringHC);
    }

    //overload DatatoString ,transform short 16bit            into string
       private String DatatoString(short value)                {
       // Masking keeps 0 to 65535, so a negative short such as (short)0x8000 prints as 8000. The
       // padding to 4 digits matches the data2 and data3 groups of the GUID text.
       String  StringHC="";
       int i=0;
       // treat the value as unsigned
       int rest=value & 0xFFFF;

       while(rest>0)   {
        //take the mod into byte
       byte mod=(byte)(rest%16);

       //take the div
       rest=rest/16;

       //get the unit and return into string
       StringHC=Integer.toHexString(mod)+StringHC;
       }

       for(i=StringHC.length() ;i<4;i++)    {
           StringHC="0"+StringHC;
       }

       return(StringHC);
    }

    //DatatoString , transform byte 8 bit
    private String DatatoString(byte value)     {
          // Masks to 0..255 and pads to 2 digits, so (byte)-1 gives "ff" and 5 gives "05".
          // GUIDtoString joins these pairs to form the data4 groups.
          String  StringHC="";
          int i=0;
          // treat the value as unsigned
          int rest=value & 0xFF;

       while(rest > 0)   {
        //take the mod into byte
       byte mod=(byte)(rest%16);

       //take the div
       rest=rest/16;

       //get the unit and return into string
       StringHC=Integer.toHexString(mod)+StringHC;
       }

       for(i=StringHC.length() ;i<2;i++)    {
       StringHC="0"+StringHC;
       }

       return(StringHC);
    }

    /**
     * Checks the fixed 38-character layout: brace at 0, hex at 1-8, dash at 9, hex at 10-13, dash
     * at 14, hex at 15-18, dash at 19, hex at 20-23, dash at 24, hex at 25-36 and a brace at 37.
     * Each failure shows a modal Swing dialog on the calling thread before returning false, so a
     * false result has already been shown to the user.
     */
    public boolean isGuid(String Str)     {
    // remove leading and trailing spaces
    Str=Str.trim();
    int i=0;
    String temp="";

    // GUID is a string with 38 characters
    if(Str.length()!=38)   {
    javax.swing.JOptionPane.showMessageDialog(null,"GUID format error!"+'\n'+Str,"MessageBox",
    javax.swing.JOptionPane.INFORMATION_MESSAGE);
    return(false);
        }

        // indexOf returns the first match, so a '}' anywhere before position 37 also fails here.
        if(Str.indexOf("{")!=0 || Str.indexOf("}")!=37)   {
        javax.swing.JOptionPane.showMessageDialog(null,"GUID format error missing {}!"+'\n'+Str,"MessageBox",
        javax.swing.JOptionPane.INFORMATION_MESSAGE);
        return(false);
            }

        for(i=1;i<9;i++)
        {
          temp=Str.substring(i,i+1);
          // On single-character strings compareTo compares char codes, so a character fails only
          // when it lies outside all three ranges '0'..'9', 'A'..'F' and 'a'..'f'.
          if((temp.compareTo("0")<0 || temp.compareTo("9")>0)
              && (temp.compareTo("A")<0 ||temp.compareTo("F")>0 )
              && (temp.compareTo("a")<0 || temp.compareTo("f")>0))   {
            javax.swing.JOptionPane.showMessageDialog(null,"GUIDString data1 must "+'\n'+" '0'~'9','a'~'f','A'~'F'!"+'\n'+Str,"MessageBox",
            javax.swing.JOptionPane.INFORMATION_MESSAGE);
            return(false);
            }

        }

        // The loop exits with i equal to 9, the position of the first dash. The later dash checks
        // rely the same way on i being 14, 19 and 24 when their loops end.
        temp=Str.substring(i,i+1);
        if(temp.compareTo("-")!=0)
        {
          javax.swing.JOptionPane.showMessageDialog(null,"GUIDstring First '-' error"+'\n'+Str,"MessageBox",
          javax.swing.JOptionPane.INFORMATION_MESSAGE);
          return(false);
            }

        for(i=10;i<14;i++)                                     {
          temp=Str.substring(i,i+1);                           
          if((temp.compareTo("0")<0 || temp.compareTo("9")>0)  
              && (temp.compareTo("A")<0 ||temp.compareTo("F")>0 )
              && (temp.compareTo("a")<0 || temp.compareTo("f")>0)) 
          {
            javax.swing.JOptionPane.showMessageDialog(null,"GUID String data2 must "+'\n'+" '0'~'9','a'~'f','A'~'F'!"+'\n'+Str,"MessageBox",
            javax.swing.JOptionPane.INFORMATION_MESSAGE);
            return(false);
            }

        }

        temp=Str.substring(i,i+1);
        if(temp.compareTo("-")!=0)
        {
          javax.swing.JOptionPane.showMessageDialog(null,"GUIDstring second '-' error!"+'\n'+Str,"MessageBox",
          javax.swing.JOptionPane.INFORMATION_MESSAGE);
          return(false);
            }

        for(i=15;i<19;i++)                                    
        {
          temp=Str.substring(i,i+1);                    
          if((temp.compareTo("0")<0 || temp.compareTo("9")>0)   
              && (temp.compareTo("A")<0 ||temp.compareTo("F")>0 )
              && (temp.compareTo("a")<0 || temp.compareTo("f")>0))
          {
            javax.swing.JOptionPane.showMessageDialog(null,"GUID String data3 must "+'\n'+" '0'~'9','a'~'f','A'~'F'!"+'\n'+Str,"MessageBox",
            javax.swing.JOptionPane.INFORMATION_MESSAGE);
            return(false);
            }
            }

    temp=Str.substring(i,i+1);
        if(temp.compareTo("-")!=0)
        {
          javax.swing.JOptionPane.showMessageDialog(null,"GUIDstring third '-' error!"+'\n'+Str,"MessageBox",
          javax.swing.JOptionPane.INFORMATION_MESSAGE);
          return(false);
            }

        for(i=20;i<24;i++)
        {
          temp=Str.substring(i,i+1);
          if((temp.compareTo("0")<0 || temp.compareTo("9")>0)
              && (temp.compareTo("A")<0 ||temp.compareTo("F")>0 )
              && (temp.compareTo("a")<0 || temp.compareTo("f")>0))   {
            javax.swing.JOptionPane.showMessageDialog(null,"GUID String data4 must "+'\n'+" '0'~'9','a'~'f','A'~'F'!"+'\n'+Str,"MessageBox",
            javax.swing.JOptionPane.INFORMATION_MESSAGE);
            return(false);
            }
          }

  temp=Str.substring(i,i+1);
  if(temp.compareTo("-")!=0)
  {
  javax.swing.JOptionPane.showMessageDialog(null,"GUIDstring fourth '-' error!"+'\n'+Str,"MessageBox",
  javax.swing.JOptionPane.INFORMATION_MESSAGE);
  return(false);
    }

  // The last group has 12 digits at positions 25 through 36, which leaves position 37 for the
  // brace checked earlier.
  for(i=25;i<37;i++)
  {
  temp=Str.substring(i,i+1);
  if((temp.compareTo("0")<0 || temp.compareTo("9")>0)
       && (temp.compareTo("A")<0 ||temp.compareTo("F")>0 )
       && (temp.compareTo("a")<0 || temp.compareTo("f")>0))   {
     javax.swing.JOptionPane.showMessageDialog(null,"GUID last data string must "+'\n'+" '0'~'9','a'~'f','A'~'F'!"+'\n'+Str,"MessageBox",
     javax.swing.JOptionPane.INFORMATION_MESSAGE);
     return(false);
     }
   }

   return(true);
}

    public int StringtoInteger(String Str)
    {
       // Accumulates value*16 plus each digit, most significant digit first, so "1A" gives 1 and
       // then 1*16+10 = 26. A-F add 10 plus their offset from 'A' (65), and the last branch
       // handles a-f using 'a' (97). Int arithmetic wraps, so "ffffffff" gives -1, which lets
       // data1 hold values above 7fffffff. An empty string gives 0.
       int value=0;
       int i=0;
       String tempStr="NULL";

        for(i=0;i<Str.length();i++)             {
           tempStr=Str.substring(i,i+1);    
          if(tempStr.compareTo("0")>=0 && tempStr.compareTo("9")<=0)   {
               value=value*16 + Integer.parseInt(tempStr);
               }
               else if(tempStr.compareTo("A")>=0 && tempStr.compareTo("F")<=0)      {
                   char [] array=new char[2];
                   tempStr.getChars(0,1,array,0);
                   value=value*16 + 10 + (array[0]-65);
                   }
                   else  {                                                         
                       char [] array=new char[2];
                       tempStr.getChars(0,1,array,0);
                       value=value*16 + 10 + (array[0]-97);
                       }
                       }
            return(value);
        }

        public byte Stringtobyte(String Str)  {
       int value=0;
       int i=0;
       String tempStr="NULL";

        for(i=0;i<Str.length();i++)             {
           tempStr=Str.substring(i,i+1);    
          if(tempStr.compareTo("0")>=0 && tempStr.compareTo("9")<=0)   {
               value=value*16 + Integer.parseInt(tempStr);
               }
               else if(tempStr.compareTo("A")>=0 && tempStr.compareTo("F")<=0)      {
                   char [] array=new char[2];
                   tempStr.getChars(0,1,array,0);
                   value=value*16 + 10 + (array[0]-65);
                   }
                   else  {                                                         
                       char [] array=new char[2];
                       tempStr.getChars(0,1,array,0);
                       value=value*16 + 10 + (array[0]-97);
                       }
                       }
            // Only the low 8 bits are kept, so "ff" gives 255, which becomes (byte)-1.
            return((byte)(value&0xff));
    }

        private short StringtoShort(String Str)      {
       int value=0;
       int i=0;
       String tempStr="NULL";

        for(i=0;i<Str.length();i++)             {
           tempStr=Str.substring(i,i+1);    
          if(tempStr.compareTo("0")>=0 && tempStr.compareTo("9")<=0)   {
               value=value*16 + Integer.parseInt(tempStr);
               }
               else if(tempStr.compareTo("A")>=0 && tempStr.compareTo("F")<=0)      {
                   char [] array=new char[2];
                   tempStr.getChars(0,1,array,0);
                   value=value*16 + 10 + (array[0]-65);
                   }
                   else  {                                                         
                       char [] array=new char[2];
                       tempStr.getChars(0,1,array,0);
                       value=value*16 + 10 + (array[0]-97);
                       }
                       }
            // Keeps the low 16 bits, so "ffff" becomes (short)-1. DatatoString(short) masks that
            // back to "ffff".
            return((short)(value&0xffff));
}

    public GUID StringToGUID(String GUIDStr)     {
    GUID lguid=new GUID();
    String tempStr="NULL";
    int i=0;
    // data4 gets a fresh 8-byte array, so when the text is rejected the returned GUID has every
    // field zero.
    lguid.data4=new byte[8];
    // isGuid checks the trimmed text, so the fields are read from it too
    GUIDStr=GUIDStr.trim();

    // When this is false, isGuid has already shown its dialog, and the zeroed GUID is returned as
    // it is.
    boolean flagguid=isGuid(GUIDStr);
    if(flagguid)  {                     
      tempStr=GUIDStr.substring(1,9);
      lguid.data1=StringtoInteger(tempStr);

      tempStr=GUIDStr.substring(10,14);
      lguid.data2=StringtoShort(tempStr);

      tempStr=GUIDStr.substring(15,19);
      lguid.data3=StringtoShort(tempStr);

      // The four digits of the fourth group split into data4[0] and data4[1], so "c046" gives 0xc0
      // and 0x46.
      tempStr=GUIDStr.substring(20,22);
      lguid.data4[0]=Stringtobyte(tempStr);

      tempStr=GUIDStr.substring(22,24);
      lguid.data4[1]=Stringtobyte(tempStr);

      int j=2;
      // Reads the 12-digit final group two digits at a time from positions 25, 27, ... 35 into
      // data4[2] through data4[7].
      for(i=25;i<37;i+=2)  {
        tempStr=GUIDStr.substring(i,i+2);
        lguid.data4[j]=Stringtobyte(tempStr);
        j++;
        }
     }
     return(lguid);
}

    public String GUIDtoString(GUID guid)
    {
  // Rebuilds the layout that isGuid accepts, in lowercase with fixed widths, so text parsed by
  // StringToGUID comes back the same apart from letter case. data4 must hold at least 8 bytes.
  String StringGUID="{"+DatatoString(guid.data1)+"-"+
    DatatoString(guid.data2)+"-"+DatatoString(guid.data3)+"-"+
    DatatoString(guid.data4[0])+DatatoString(guid.data4[1])
    +"-"+DatatoString(guid.data4[2])+DatatoString(guid.data4[3])+
    DatatoString(guid.data4[4])
+DatatoString(guid.data4[5])+DatatoString(guid.data4[6])+DatatoString(guid.data4[7])
+"}";

return(StringGUID);
}

}

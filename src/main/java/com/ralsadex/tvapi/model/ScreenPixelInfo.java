/*
 * Describes a pixel sampling report: an on-screen rectangle, the stage to sample at, the minimum
 * and maximum for each channel, and the channel sums. The nested enum maps stage codes to
 * constants and back again.
 */
package com.ralsadex.tvapi.model;

public class ScreenPixelInfo {

	public enum EnTCLPixelRGBStage {
		EN_TCL_PIXEL_STAGE_AFTER_DLC(0x01),
		EN_TCL_PIXEL_STAGE_PRE_GAMMA(0x02),
		EN_TCL_PIXEL_STAGE_AFTER_OSD(0x03),
		EN_TCL_PIXEL_STAGE_MAX(0xFF);
		
		private EnTCLPixelRGBStage(int value) {  
	        this.value = value;  
	    }  
	       
	    private final int value;  
	    private static int seq = 0;     
	    
	    public int getValue() {  
	        return value;  
	    }  
	      
	    /**
	     * Overloads the enum's built-in valueOf(String). A code that is not listed returns null
	     * instead of throwing, so valueOf(4) is null and callers must check the result.
	     */
	    public static EnTCLPixelRGBStage valueOf(int value) {  
	        switch(value) {  
		        case 0x01:
		            return EN_TCL_PIXEL_STAGE_AFTER_DLC;
		        case 0x02:
		        	return EN_TCL_PIXEL_STAGE_PRE_GAMMA;
		        case 0x03:
		        	return EN_TCL_PIXEL_STAGE_AFTER_OSD;
		        case 0xFF:
		            return EN_TCL_PIXEL_STAGE_MAX;
		        default:
		        	return null;
	        }  
	    }
	};

    
    public int u32ReportPixelInfo_Version;
    /**
     * Java short is signed, so a 16-bit value above 32767 reads as negative. Mask it with 0xFFFF
     * to recover it: 40000 is stored as -25536, and -25536 & 0xFFFF gives 40000 back.
     */
    public short u16ReportPixelInfo_Length;
	public EnTCLPixelRGBStage enStage;
    public boolean bShowRepWin;
    public short u16RepWinColor;
    public short u16XStart;
    public short u16XEnd;
    public short u16YStart;
    public short u16YEnd;
    public short u16RCrMin;
    public short u16RCrMax;
    public short u16GYMin;
    public short u16GYMax;
    public short u16BCbMin;
    public short u16BCbMax;
    /**
     * The sums are signed ints, so a total above 2147483647 reads as negative and needs &
     * 0xFFFFFFFFL to recover its value.
     */
    public int u32RCrSum;
    public int u32GYSum;
    public int u32BCbSum;
    
    /**
     * Accessors exist only for the window bounds and the sums. The other public fields are read
     * and written directly.
     */
    public short getU16XStart() {
		return u16XStart;
	}
	public void setU16XStart(short u16xStart) {
		u16XStart = u16xStart;
	}
	public short getU16XEnd() {
		return u16XEnd;
	}
	public void setU16XEnd(short u16xEnd) {
		u16XEnd = u16xEnd;
	}
	public short getU16YStart() {
		return u16YStart;
	}
	public void setU16YStart(short u16yStart) {
		u16YStart = u16yStart;
	}
	public short getU16YEnd() {
		return u16YEnd;
	}
	public void setU16YEnd(short u16yEnd) {
		u16YEnd = u16yEnd;
	}
	public int getU32RCrSum() {
		return u32RCrSum;
	}
	public void setU32RCrSum(int u32rCrSum) {
		u32RCrSum = u32rCrSum;
	}
	public int getU32GYSum() {
		return u32GYSum;
	}
	public void setU32GYSum(int u32gySum) {
		u32GYSum = u32gySum;
	}
	public int getU32BCbSum() {
		return u32BCbSum;
	}
	public void setU32BCbSum(int u32bCbSum) {
		u32BCbSum = u32bCbSum;
	}
	
	public int tmpStage;
}

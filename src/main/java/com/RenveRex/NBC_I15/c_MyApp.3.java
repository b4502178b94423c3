package com.RenveRex.NBC_I15;

/**
 * Font metrics sit in m_imgd in groups of three per font: index font*3 is the horizontal advance
 * and font*3+1 is the line step.
 */
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    int m_KeyPadMouse=0;
    int[] m_imgd=new int[300];
    int m_J_Font=0;
    int m_n=0;
    float m_J_Scale_X=0.0f;
    float m_J_Scale_Y=0.0f;
    float m_J_Rot=0.0f;
    float m_J_A=0.0f;
    
    public final int p_Text(float jX,float jY,String aString,float xScale,float yScale){
        String str="";
        // The leading space makes the measuring loop count exactly aString.length() characters,
        // since it stops one short of the end.
        str=" "+aString;
        int w=0;
        int ylen=0;
        int jcode=0;
        float jaCode=0.0f;
        for(int i=0;i<=str.length()-2;i=i+1){
            jcode=str.charAt(i)-32;
            jaCode=0.0f;
            if(jcode==140){
                i=i+1;
                jaCode=2.0f;
            }
            if(jcode==77 || jcode==87){
                jaCode=2.0f;
            }
            if(jcode==45 || jcode==55){
                jaCode=1.0f;
            }
            if(jcode==70 || jcode==73 || jcode==76){
                jaCode=-3.0f;
            }
            if(jcode==83 || jcode==74 || jcode==75 || jcode==82 || jcode==84 || jcode==78 || jcode==90){
                jaCode=-1.0f;
            }
            // Width is truncated to int after each glyph, so fractional advances are dropped one
            // character at a time.
            w=(int)(w+(m_imgd[m_J_Font*3]+jaCode)*m_J_Scale_X);
        }
        float jlH=yScale-1.0f;
        float dX=-1.0f*(m_J_Rot+90.0f)*bb_std_lang.D2R;
        // These lines move the start back by half the width along the rotated baseline and up by
        // half of (yScale-1) line steps, which centres the text on jX,jY.
        float cX=jX+(float)Math.sin((double)(dX))*(float)w*(xScale/2.0f);
        float dY=-1.0f*(m_J_Rot+90.0f)*bb_std_lang.D2R;
        float cY=jY-(float)Math.cos((double)(dY))*(float)w*(xScale/2.0f);
        dX=-1.0f*m_J_Rot*bb_std_lang.D2R;
        cX=cX+(float)Math.sin((double)(dX))*((float)m_imgd[m_J_Font*3+1]*m_J_Scale_Y)*(jlH/2.0f);
        dY=-1.0f*m_J_Rot*bb_std_lang.D2R;
        cY=cY-(float)Math.cos((double)(dY))*((float)m_imgd[m_J_Font*3+1]*m_J_Scale_Y)*(jlH/2.0f);
        float px=cX;
        float py=cY;
        // The same per-glyph spacing table as the measuring loop is applied here, so drawn spacing
        // follows the width used for centring.
        for(int i=0;i<=str.length()-1;i=i+1){
            jcode=str.charAt(i)-32;
            jaCode=0.0f;
            // an escape character is followed by a key name that maps to a button glyph
            if(jcode==140){
                i=i+1;
                jaCode=4.0f;
                jcode=str.charAt(i);
                int keyCode=jcode;
                if(keyCode==74) {
                jcode=96;
            } else if(keyCode==75) {
                jcode=97;
            } else if(keyCode==76) {
                jcode=98;
            } else if(keyCode==73) {
                jcode=99;
            } else if(keyCode==85) {
                jcode=100;
                jaCode=6.0f;
            } else if(keyCode==79) {
                jcode=101;
                jaCode=6.0f;
            } else if(keyCode==81) {
                jcode=102;
            } else if(keyCode==69) {
                jcode=103;
            } else if(keyCode==70) {
                jcode=104;
            } else if(keyCode==87) {
                jcode=105;
            } else if(keyCode==83) {
                jcode=106;
            } else if(keyCode==65) {
                jcode=107;
            } else if(keyCode==68) {
                jcode=108;
            }
            // With m_KeyPadMouse at 0, the button glyph comes from a set 16 indices further on.
            if(m_KeyPadMouse==0){
                jcode=jcode+16;
            }
            }
            if(jcode==77 || jcode==87){
                jaCode=2.0f;
            }
            if(jcode==45 || jcode==55){
                jaCode=1.0f;
            }
            if(jcode==70 || jcode==73 || jcode==76){
                jaCode=-3.0f;
            }
            if(jcode==83 || jcode==74 || jcode==75 || jcode==82 || jcode==84 || jcode==78 || jcode==90){
                jaCode=-1.0f;
            }
            // A backslash followed by 'n' starts a new line one line step below the start. Setting
            // jcode to -32 means nothing is drawn and the pen does not advance.
            if(str.charAt(i)==92 && str.charAt(i+1)==110){
                jcode=-32;
                i=i+1;
                ylen=ylen+1;
                px=cX+(float)Math.sin((double)((-m_J_Rot+180.0f)*bb_std_lang.D2R))*(((float)m_imgd[m_J_Font*3+1]+jaCode)*m_J_Scale_Y*(float)ylen);
                py=cY-(float)Math.cos((double)((-m_J_Rot+180.0f)*bb_std_lang.D2R))*(((float)m_imgd[m_J_Font*3+1]+jaCode)*m_J_Scale_Y*(float)ylen);
            }
            // Index 0 (space) is not drawn but still advances the pen.
            if(jcode>0 && jcode<128){
                p_DrawImg(m_J_Font,px,py,(float)(jcode));
            }
            if(jcode>-32){
                dX=(-m_J_Rot+90.0f)*bb_std_lang.D2R;
                px=px+(float)Math.sin((double)(dX))*(((float)m_imgd[m_J_Font*3]+jaCode)*m_J_Scale_X);
                dY=(-m_J_Rot+90.0f)*bb_std_lang.D2R;
                py=py-(float)Math.cos((double)(dY))*(((float)m_imgd[m_J_Font*3]+jaCode)*m_J_Scale_X);
            }
        }
        return 0;
    }
    
    public final int p_SetRot(float aA){
        // The angle is stored negated. The drawing code negates it again.
        m_J_Rot=-aA;
        return 0;
    }
    
    /**
     * This left-pads size with l2 to l1 characters. For example, size 7, l1 3, l2 "0" builds
     * "00007", and the last 3 characters give "007". It also overwrites m_n.
     */
    public final String p_rstr(int size,int l1,String l2){
        String r="";
        r=l2;
        for(m_n=1;m_n<=l1;m_n=m_n+1){
            r=r+l2;
        }
        r=r+String.valueOf(size);
        return bb_std_lang.slice(r,-l1);
    }
    
    public final int p_Alpha(float aA){
        m_J_A=aA;
        return 0;
    }
}

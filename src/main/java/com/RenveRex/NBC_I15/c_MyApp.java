package com.RenveRex.NBC_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_KeyPadMouse=0;
	int m_J_Fullscreen=0;
	int m_FirstLoad_Jingle=0;
	int m_GameMode=0;
	int m_J_WW=0;
	int m_J_WH=0;
	float m_J_AX_Level=.0f;
	float m_J_AY_Level=.0f;
	float m_J_CLS_R=.0f;
	float m_J_CLS_G=.0f;
	float m_J_CLS_B=.0f;
	float m_J_CLS_A=.0f;
	int m_J_Retina=0;
	float m_J_RetinaD=.0f;
	c_Image[] m_img=new c_Image[100];
	int[] m_imgd=new int[300];
	int m_J_Font=0;
	int m_J_Loader=0;
	int m_GameType=0;
	int m_MenuIn=0;
	int m_ToSprites=0;
	int m_Paused=0;
	int m_PausedMove=0;
	int m_PausedIn=0;
	int m_n=0;
	int[] m_BadgeGet=new int[15];
	int[] m_BadgeTick=new int[15];
	boolean[] m_Badge=new boolean[256];
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int[] m_High=new int[350];
	int m_c=0;
	int m_v=0;
	int m_w=0;
	int m_b=0;
	int m_g=0;
	int m_h=0;
	int[] m_chan=new int[33];
	int m_lmsr=0;
	int m_fpsr=0;
	int m_fpsra=0;
	float m_scaleX=.0f;
	float m_scaleY=.0f;
	int m_r=0;
	int m_Orientation=0;
	int m_sprtup=0;
	float[] m_sprt=new float[75000];
	int m_a=0;
	int m_ScreenshotMode=0;
	int m_J_MusicPlaying=0;
	int m_lmsu=0;
	int m_fpsu=0;
	int m_fpsua=0;
	int m_mx=0;
	int m_mwx=0;
	int m_my=0;
	int m_mwy=0;
	int m_md=0;
	int m_mdAll=0;
	int m_mdAll2=0;
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis=0;
	int m_mdel=0;
	int m_kdis=0;
	int m_CreditsOn=0;
	int m_OptionsOn=0;
	int m_BadgesOn=0;
	float m_J_ClipA=.0f;
	float m_J_ClipB=.0f;
	float m_J_ClipC=.0f;
	float m_J_ClipD=.0f;
	float m_J_Scale_X=.0f;
	float m_J_Scale_Y=.0f;
	float m_J_Rot=.0f;
	float m_J_R=.0f;
	float m_J_G=.0f;
	float m_J_B=.0f;
	float m_J_A=.0f;
	int m_J_Blend=0;
	float m_BarWide=.0f;
	int m_o=0;
	c_Sound[] m_sfx=new c_Sound[100];
	int m_LChan=0;
	float m_BadgesScr=.0f;
	float m_BadgesAimScr=.0f;
	int m_t=0;
	int m_s=0;
	int m_l=0;
	int m_m=0;
	int m_MenuSelect=0;
	float m_CogSpin=.0f;
	float m_MenuPush=.0f;
	float m_MenuScrollAim=.0f;
	float m_MenuAccel=.0f;
	float m_MenuScroll=.0f;
	int m_MenuOrientation=0;
	int m_y=0;
	int m_x=0;
	int m_j=0;
	int m_k=0;
	int m_d=0;
	int m_MenuFocus=0;
	int m_PrimaryController=0;
	int m_OptionsSelect=0;
	int m_u=0;
	int m_Score=0;
	int m_wr=0;
	float m_scrx=.0f;
	float m_aimx=.0f;
	float m_scry=.0f;
	float m_aimy=.0f;
	float[] m_plr=new float[512];
	int m_MostStars=100;
	float[] m_Star=new float[5100];
	float m_ControlX=.0f;
	float m_ControlY=.0f;
	int m_mcx=0;
	int m_mcy=0;
	float m_ControlX2=.0f;
	float m_ControlY2=.0f;
	int m_AIPlay=0;
	int m_alive=0;
	int m_p=0;
	int m_MostParticles=250;
	float[] m_Part=new float[5100];
	float[] m_fade=new float[32];
	int[] m_grid=new int[1000000];
	int[] m_line=new int[51000];
	int m_e=0;
	int m_q=0;
	int m_EndofGame=0;
	int m_linecount=0;
	int m_IsPlaying=0;
	int[] m_KeepScore=new int[64];
	int m_ShowScore=0;
	int m_PausedMenu=0;
	int m_Ending=0;
	int[] m_PlayerSet=new int[100];
	int m_f=0;
	int m_i=0;
	int m_CreditsIn=0;
	int m_credx=0;
	int m_credy=0;
	int m_z=0;
	float m_credscrA=.0f;
	int m_credscrB=0;
	int m_OptionsIn=0;
	int m_Okdis=0;
	int m_Omdis=0;
	int m_DPadX=0;
	int m_DPadY=0;
	float m_DPadZ=.0f;
	float m_J_AX=.0f;
	float m_J_AY=.0f;
	float m_J_AXU=.0f;
	float m_J_AYU=.0f;
	public final c_MyApp m_MyApp_new(){
		super.m_App_new();
		return this;
	}
	public final int p_LoadImg(int i,String UI,int wid,int hig,int cells,int flags){
		if(m_J_Retina==2){
			UI=UI+"-hd";
		}
		if(m_J_Retina==4){
			UI=UI+"-hd2";
		}
		UI=UI+".png";
		m_img[i]=null;
		m_img[i]=bb_graphics.g_LoadImage2(UI,m_J_Retina*wid,m_J_Retina*hig,cells,flags);
		// Three ints per slot, storing scaled width, height and cell count.
		m_imgd[i*3]=m_J_Retina*wid;
		m_imgd[i*3+1]=m_J_Retina*hig;
		m_imgd[i*3+2]=cells;
		return 0;
	}
	public final int p_LoadFont(int i,String UI,int wid,int hig){
		if(m_J_Retina==2){
			UI=UI+"-hd";
		}
		if(m_J_Retina==4){
			UI=UI+"-hd2";
		}
		UI=UI+".png";
		m_img[i]=bb_graphics.g_LoadImage2(UI,m_J_Retina*16,m_J_Retina*16,128,1);
		// Unlike p_LoadImg, fonts store the unscaled glyph size; the sheet is always 128 cells of
		// 16x16 times J_Retina.
		m_imgd[i*3]=wid;
		m_imgd[i*3+1]=hig;
		m_imgd[i*3+2]=128;
		m_J_Font=i;
		return 0;
	}
	public final int p_Reload(){
		m_J_CLS_R=.0f;
		m_J_CLS_G=.0f;
		m_J_CLS_B=.0f;
		m_J_CLS_A=1.0f;
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		// Either side over 630 pixels selects the -hd art, over 1230 the -hd2 art; RetinaD is
		// always 1/J_Retina.
		if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=.5f;
		}
		if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=.25f;
		}
		p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
		p_LoadFont(90,"fonts/editundo",7,10);
		m_J_Loader=1;
		return 0;
	}
	public final int p_Load(){
		String save=bb_app.g_LoadState();
		int check=0;
		String[] sip=bb_std_lang.split(save,"|");
		m_c=0;
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(save);
		}
		if(bb_std_lang.length(sip)>24){
			m_n=0;
			while(m_n<=24){
				m_Set[m_n]=Integer.parseInt(sip[m_n].trim());
				// Settings checksum weights each value by its index, so Set[0] never affects it.
				// Example: Set[1]=3, Set[2]=5, rest 0 gives 3*1+5*2=13.
				check=check+m_Set[m_n]*m_n;
				m_n=m_n+1;
			}
			m_c=m_c+25;
			m_v=Integer.parseInt(sip[m_c].trim());
			m_c=m_c+1;
			if(check==m_v){
				bb_std_lang.print("Settings Loaded");
			}
			if(check!=m_v){
				bb_std_lang.print("Settings Checksum Invalid");
				m_n=0;
				while(m_n<=24){
					m_Set[m_n]=0;
					m_n=m_n+1;
				}
				// A rejected settings block falls back to the same defaults p_OnCreate sets,
				// Set[5]=1 and the rest 0.
				m_Set[5]=1;
			}
			m_v=0;
		}
		if(m_Set[10]<64){
			m_Set[10]=64;
		}
		if(m_Set[11]<64){
			m_Set[11]=64;
		}
		// Values under 8 are raised to 10, not to 8.
		if(m_Set[12]<8){
			m_Set[12]=10;
		}
		if(m_Set[14]<1){
			m_Set[14]=64;
		}
		if(bb_.g_isOuya==1){
			bb_.g_overscan=(float)(m_Set[14]);
		}
		// Set[14] holds the overscan only on Ouya; elsewhere it is forced to 1 and overscan to 0,
		// overriding the 64 set in p_OnCreate.
		if(bb_.g_isOuya==0){
			m_Set[14]=1;
			bb_.g_overscan=0;
		}
		// Eight 32-bit badge words plus one checksum need at least m_c+9 fields.
		if(bb_std_lang.length(sip)>m_c+8){
			check=0;
			m_w=0;
			while(m_w<=7){
				m_v=Integer.parseInt(sip[m_c+m_w].trim());
				m_b=0;
				while(m_b<=31){
					// Bit 31 packs into the sign bit, so a word with badge 31 set is saved as a
					// negative number; parseInt reads the sign back, and int overflow in the
					// checksum sum wraps the same way on save and load.
					m_Badge[m_b+m_w*32]=(((m_v>>m_b)&1)!=0);
					m_b=m_b+1;
				}
				check=check+m_v;
				m_w=m_w+1;
			}
			m_c=m_c+8;
			m_v=Integer.parseInt(sip[m_c].trim());
			m_c=m_c+1;
			if(check==m_v){
				bb_std_lang.print("Badges Loaded");
			}
			if(check!=m_v){
				bb_std_lang.print("Badge Checksum Invalid");
				m_b=0;
				while(m_b<=255){
					m_Badge[m_b]=false;
					m_b=m_b+1;
				}
			}
		}
		m_g=0;
		while(m_g<=6){
			// Each table needs 20 interleaved values plus its checksum, hence more than m_c+20
			// fields; a failed table is zeroed alone.
			if(bb_std_lang.length(sip)>m_c+20){
				check=0;
				m_h=0;
				while(m_h<=9){
					m_High[m_g*10+m_h]=Integer.parseInt(sip[m_c+m_h*2].trim());
					// High-score checksum weights the first value of pair h by h+4 and the second
					// by g+h+3. Example: table 1, pair 0 holding 500 and 2 gives 500*4+2*4=2008.
					check=check+m_High[m_g*10+m_h]*(m_h+4);
					m_High[m_g*10+m_h+70]=Integer.parseInt(sip[m_c+m_h*2+1].trim());
					check=check+m_High[m_g*10+m_h+70]*(m_g+m_h+3);
					m_h=m_h+1;
				}
				m_c=m_c+20;
				m_v=Integer.parseInt(sip[m_c].trim());
				m_c=m_c+1;
				if(check==m_v){
					bb_std_lang.print("Highscore "+String.valueOf(m_g)+" Loaded");
				}
				if(check!=m_v){
					bb_std_lang.print("Highscore "+String.valueOf(m_g)+" Checksum Invalid");
					m_h=0;
					while(m_h<=9){
						m_High[m_g*10+m_h]=0;
						m_High[m_g*10+m_h+70]=0;
						m_h=m_h+1;
					}
				}
			}
			m_g=m_g+1;
		}
		return 0;
	}
	@Override
	public final int p_OnCreate(){
		if(bb_.g_isOuya==1){
			bb_.g_overscan=64;
			m_KeyPadMouse=1;
		}
		m_J_Fullscreen=0;
		m_FirstLoad_Jingle=0;
		m_GameMode=1;
		bb_app.g_SetUpdateRate(60);
		m_J_WW=bb_app.g_DeviceWidth();
		m_J_WH=bb_app.g_DeviceHeight();
		m_J_AX_Level=.0f;
		m_J_AY_Level=.0f;
		p_Reload();
		m_GameType=2;
		m_MenuIn=-32;
		m_ToSprites=50;
		m_Paused=0;
		m_PausedMove=-1;
		m_PausedIn=-64;
		m_n=0;
		while(m_n<=14){
			m_BadgeGet[m_n]=0;
			m_BadgeTick[m_n]=0;
			m_n=m_n+1;
		}
		m_n=0;
		while(m_n<=127){
			m_Badge[m_n]=false;
			m_n=m_n+1;
		}
		m_n=0;
		while(m_n<=18){
			m_but[m_n]=0;
			m_n=m_n+1;
		}
		m_n=0;
		while(m_n<=24){
			m_Set[m_n]=0;
			m_n=m_n+1;
		}
		// Defaults go in before p_Load because p_Load keeps them when the save has too few fields.
		m_Set[5]=1;
		m_n=0;
		while(m_n<=70){
			m_High[m_n]=0;
			m_n=m_n+1;
		}
		p_Load();
		m_n=0;
		while(m_n<=32){
			m_chan[m_n]=m_n;
			m_n=m_n+1;
		}
		return 0;
	}
	@Override
	public final int p_OnRender(){
		// Skipping a zero delta avoids dividing by zero; the average below weights history 9 to 1.
		if(bb_app.g_Millisecs()-m_lmsr>0){
			m_fpsr=1000/(bb_app.g_Millisecs()-m_lmsr);
		}
		m_fpsra=(9*m_fpsra+m_fpsr)/10;
		m_lmsr=bb_app.g_Millisecs();
		bb_graphics.g_SetColor(m_J_CLS_R,m_J_CLS_G,m_J_CLS_B);
		bb_graphics.g_SetAlpha(m_J_CLS_A);
		// The clear rectangle extends one pixel past every edge.
		bb_graphics.g_DrawRect(-1,-1,bb_app.g_DeviceWidth()+2,bb_app.g_DeviceHeight()+2);
		bb_graphics.g_SetColor(255,255,255);
		bb_graphics.g_SetAlpha(1.0f);
		// A changed device size sets J_Loader again.
		if(m_J_WW!=bb_app.g_DeviceWidth() || m_J_WH!=bb_app.g_DeviceHeight()){
			m_J_Loader=1;
			m_J_WW=bb_app.g_DeviceWidth();
			m_J_WH=bb_app.g_DeviceHeight();
		}
		if(m_J_WW==1920 && m_J_WH!=1080){

		}
		m_scaleX=(bb_app.g_DeviceWidth()-bb_.g_overscan*2)/bb_.g_rawscrw;
		m_scaleY=(bb_app.g_DeviceHeight()-bb_.g_overscan*2)/bb_.g_rawscrh;
		float scf=bb_app.g_DeviceWidth()/bb_.g_rawscrw;
		float scf2=bb_app.g_DeviceHeight()/bb_.g_rawscrh;
		m_r=1;
		// The two following tests override this one, so the uniform scale is always the smaller of
		// the two. Example: overscan 0, raw 480x320, device 1920x1080 gives 4 and 3.375, so r=2
		// and jscrw is about 569.
		if(bb_math.g_Abs2(m_scaleY-1)<bb_math.g_Abs2(m_scaleX-1)){
			m_r=2;
		}
		if(m_scaleX>m_scaleY){
			m_r=1;
		}
		if(m_scaleY>m_scaleX){
			m_r=2;
		}
		if(m_r==2){
			m_scaleX=m_scaleY;
			scf=scf2;
			bb_.g_jscrw=bb_app.g_DeviceWidth()/scf;
			bb_.g_jscrh=bb_app.g_DeviceHeight()/scf;
		}
		if(m_r==1){
			m_scaleY=m_scaleX;
			bb_.g_jscrw=bb_app.g_DeviceWidth()/scf;
			bb_.g_jscrh=bb_app.g_DeviceHeight()/scf;
		}
		m_Orientation=1;
		if(bb_.g_jscrh>bb_.g_jscrw){
			m_Orientation=0;
		}
		// Overscan scaled by height/width gives the vertical offset; the float cast keeps the
		// division from truncating.
		float buffery=bb_.g_overscan*((float)(bb_app.g_DeviceHeight())/bb_app.g_DeviceWidth());
		if(m_sprtup>0){
			// Each sprite entry takes 15 floats; the first is an image index or a negative shape code.
			m_n=0;
			// Only complete 15-float entries are drawn; a partial tail is ignored.
			while(m_n<=m_sprtup-15){
				bb_graphics.g_SetAlpha(m_sprt[m_n+7]);
				bb_graphics.g_SetColor(m_sprt[m_n+10],m_sprt[m_n+11],m_sprt[m_n+12]);
				float SIdc=m_sprt[m_n];
				// For the rectangle and ellipse, fields 4 and 5 are size; for the line they are
				// the end point, so they get the offsets too.
				if(SIdc==-3717.0f){
					bb_graphics.g_DrawRect(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+buffery,m_sprt[m_n+4]*m_scaleX,m_sprt[m_n+5]*m_scaleY);
				}else{
					if(SIdc==-3716.0f){
						bb_graphics.g_DrawEllipse(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+buffery,m_sprt[m_n+4]*m_scaleX,m_sprt[m_n+5]*m_scaleY);
					}else{
						if(SIdc==-3715.0f){
							bb_graphics.g_DrawLine(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+buffery,m_sprt[m_n+4]*m_scaleX+bb_.g_overscan,m_sprt[m_n+5]*m_scaleY+buffery);
						}else{
							// Other negative codes and empty image slots draw nothing.
							if(m_sprt[m_n]>-1.0f){
								if(m_img[(int)m_sprt[m_n]]!=null){
									// Images were loaded at J_Retina times size, so scaling by
									// RetinaD draws them at logical size.
									bb_graphics.g_DrawImage2(m_img[(int)m_sprt[m_n]],m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+buffery,m_sprt[m_n+3],m_sprt[m_n+4]*m_scaleX*m_J_RetinaD,m_sprt[m_n+5]*m_scaleY*m_J_RetinaD,(int)m_sprt[m_n+6]);
								}
							}
						}
					}
				}
				m_n=m_n+15;
			}
		}
		bb_graphics.g_SetAlpha(.5f);
		bb_graphics.g_SetColor(255,255,255);
		return 0;
	}
	public final int p_iCade(int fn){
		if(fn==1){
			bb_input.g_EnableKeyboard();
			bb_.g_iCadeControls=1;
			// Drains pending characters so earlier keystrokes are not read as iCade input.
			do {
				m_a=bb_input.g_GetChar();
			} while (!(m_a==0));
		}
		if(fn==0){
			bb_input.g_DisableKeyboard();
			bb_.g_iCadeControls=0;
			m_n=0;
			// Releases all 19 buttons so none stays held.
			while(m_n<=18){
				m_but[m_n]=0;
				m_n=m_n+1;
			}
		}
		return 0;
	}
	public final int p_Save(){
		int checksum=0;
		String sub="";
		m_n=0;
		while(m_n<=24){
			sub=sub+String.valueOf(m_Set[m_n])+"|";
			checksum=checksum+m_Set[m_n]*m_n;
			m_n=m_n+1;
		}
		sub=sub+String.valueOf(checksum)+"|";
		checksum=0;
		m_w=0;
		while(m_w<=7){
			m_v=0;
			m_b=0;
			while(m_b<=31){
				m_v=m_v+((m_Badge[m_b+m_w*32]?1:0)<<m_b);
				m_b=m_b+1;
			}
			sub=sub+String.valueOf(m_v)+"|";
			checksum=checksum+m_v;
			m_w=m_w+1;
		}
		sub=sub+String.valueOf(checksum)+"|";
		checksum=0;
		c_StringStack AsubStrings=new c_StringStack().m_StringStack_new2();
		m_g=0;
		while(m_g<=11){
			m_h=0;
			while(m_h<=9){
				AsubStrings.p_Push4(String.valueOf(m_High[m_g*10+m_h]));
				AsubStrings.p_Push4("|");
				checksum=checksum+m_High[m_g*10+m_h]*(m_h+4);
				AsubStrings.p_Push4(String.valueOf(m_High[m_g*10+m_h+70]));
				AsubStrings.p_Push4("|");
				checksum=checksum+m_High[m_g*10+m_h+70]*(m_g+m_h+3);
				m_h=m_h+1;
			}
			AsubStrings.p_Push4(String.valueOf(checksum));
			AsubStrings.p_Push4("|");
			checksum=0;
			m_g=m_g+1;
		}
		String ngun=AsubStrings.p_Join("");
		sub=sub+ngun;
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(sub);
		}
		bb_app.g_SaveState(sub);
		return 0;
	}
	@Override
	public final int p_OnSuspend(){
		p_iCade(0);
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		// Modes above 9 resume into the pause menu, shown at half screen height.
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)((bb_.g_jscrh/2.0f));
		}
		// Updates drop to 5 per second while suspended, and state is saved then.
		bb_app.g_SetUpdateRate(5);
		p_Save();
		return 0;
	}
	@Override
	public final int p_OnResume(){
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)((bb_.g_jscrh/2.0f));
		}
		bb_app.g_SetUpdateRate(60);
		p_iCade(0);
		return 0;
	}
	public final int p_FullscreenFlip(){
		return 0;
	}
	public final float p_StickY(int action,int CNum){
		// A negative controller number reads as a centred stick.
		if(CNum>-1){
			return bb_input.g_JoyY(action,CNum);
		}
		return 0;
	}
	public final float p_StickX(int action,int CNum){
		if(CNum>-1){
			return bb_input.g_JoyX(action,CNum);
		}
		return 0;
	}
}

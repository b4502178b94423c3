package com.RenveRex.NBC_I15;

// Implements HttpRequestComplete
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameMode=0;
	int m_GameType=0;
	int m_n=0;
	int[] m_Set=new int[25];
	int m_c=0;
	int m_w=0;
	int m_b=0;
	int m_g=0;
	int m_h=0;
	int m_fpsra=0;
	int m_r=0;
	int m_Orientation=0;
	int m_a=0;
	int m_fpsua=0;
	int m_mdAll=0;
	int m_mdis=0;
	int m_kdis=0;
	int m_CreditsOn=0;
	int m_t=0;
	int m_s=0;
	int m_m=0;
	int m_y=0;
	int m_x=0;
	int m_k=0;
	int m_d=0;
	float[] m_plr=new float[512];
	int m_p=0;
	float[] m_fade=new float[32];
	int[] m_line=new int[51000];
	int m_e=0;
	int m_q=0;
	int[] m_KeepScore=new int[64];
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
	public final int p_SomebodyWon(){
		p_CLS2D(0.0f,0.0f,80.0f,1.0f);
		p_DoStars(-0.5f,0.0f);
		int t_gw=(int)bb_.g_jscrw;
		int t_gh=(int)bb_.g_jscrh;
		p_SetCol(255.0f,128.0f,128.0f,1.0f);
		p_Rect(0.0f,0.0f,(float)(t_gw),8.0f);
		p_Rect(0.0f,0.0f,8.0f,(float)(t_gh));
		p_Rect((float)(t_gw-8),0.0f,8.0f,(float)(t_gh));
		p_Rect(0.0f,(float)(t_gh-8),(float)(t_gw),8.0f);
		p_ResetDraw();
		// With 160 the box half-size clamps to 30 and the label alpha to 1.
		m_plr[450]=160.0f;
		m_s=(int)(m_plr[450]/3.0f);
		if(m_s>30){
			m_s=30;
		}
		if(m_s<2){
			m_s=2;
		}
		float t_alp=m_plr[450]/40.0f;
		if(t_alp>1.0f){
			t_alp=1.0f;
		}
		if(t_alp<0.0f){
			t_alp=0.0f;
		}
		m_g=0;
		m_h=0;
		// Score needed to win, by setting: 3, 5 or 10. Any other value leaves 0, so no winner is
		// declared.
		if(m_Set[4]==1){
			m_h=3;
		}
		if(m_Set[4]==2){
			m_h=5;
		}
		if(m_Set[4]==3){
			m_h=10;
		}
		m_n=1;
		while(m_n<=m_GameType+1){
			p_GetPos(m_n);
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_Ink(m_n,1.0f);
			if(m_n==m_plr[451] && bb_app.g_Millisecs()%700<350){
				p_Ink(m_n,100.0f);
			}
			p_Rect((float)(m_x-(m_s+2)),(float)(m_y-(m_s+2)),(float)((m_s+2)*2),(float)((m_s+2)*2));
			p_Ink(m_n,0.3f);
			if(m_n==m_plr[451] && m_plr[455]%50.0f<25.0f){
				p_Ink(m_n,0.75f);
			}
			p_Rect((float)(m_x-m_s),(float)(m_y-m_s),(float)(m_s*2),(float)(m_s*2));
			p_SetCol(255.0f,255.0f,255.0f,t_alp);
			m_k=-1;
			while(m_k<=3){
				m_p=(m_k+1)*10;
				// Five player slots, 10 ints apart: a flag, then the player number. Each slot
				// places its label at a different corner.
				if(m_PlayerSet[m_p]==1 && m_PlayerSet[m_p+1]==m_n){
					if(m_k==-1){
						p_Text((float)(m_x),(float)(m_y),"ME!",1.0f,1.0f);
						m_t+=1;
					}
					if(m_k==0){
						p_Text((float)(m_x-32),(float)(m_y-32),"ME!",1.0f,1.0f);
						m_t+=1;
					}
					if(m_k==1){
						p_Text((float)(m_x+32),(float)(m_y+32),"ME!",1.0f,1.0f);
						m_t+=1;
					}
					if(m_k==2){
						p_Text((float)(m_x-32),(float)(m_y+32),"ME!",1.0f,1.0f);
						m_t+=1;
					}
					if(m_k==3){
						p_Text((float)(m_x+32),(float)(m_y-32),"ME!",1.0f,1.0f);
						m_t+=1;
					}
				}
				m_k+=1;
			}
			p_SetSize(3.0f,-3717.0f);
			if(m_n==m_plr[451] && m_plr[455]%50.0f<25.0f){
				p_SetSize(5.0f,-3717.0f);
			}
			if(m_y<bb_.g_jscrh/2.0f){
				p_Text((float)(m_x),(float)(m_y+48),String.valueOf(m_KeepScore[m_n]),1.0f,1.0f);
			}
			if(m_y>bb_.g_jscrh/2.0f){
				p_Text((float)(m_x),(float)(m_y-48),String.valueOf(m_KeepScore[m_n]),1.0f,1.0f);
			}
			// If several players reach the target, the highest-numbered one is the winner.
			if(m_KeepScore[m_n]>=m_h && m_h>0){
				m_g=m_n;
			}
			p_SetSize(1.0f,-3717.0f);
			m_n+=1;
		}
		if(p_PlayKeyAll(13,1)!=0 || p_PlayKey(99,1,0)!=0){
			m_GameMode=1;
			m_kdis=1;
			m_mdis=1;
		}
		m_f=0;
		if(m_g>0){
			p_ResetDraw();
			m_f=1;
			p_Ink(m_g,1.0f);
			p_SetSize(6.0f,-3717.0f);
			p_Text(bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f,"WINNER!!",1.0f,1.0f);
		}
		// Frame timer. With no winner, it moves on to mode 14 after 120 ticks. With a winner, it
		// returns to mode 1 after 320.
		m_plr[455]=m_plr[455]+1.0f;
		if(m_plr[455]>120.0f && m_f==0){
			m_GameMode=14;
		}
		if(m_plr[455]>320.0f && m_f==1){
			m_GameMode=1;
		}
		// Alternating sounds every 25 ticks, in step with the 50-tick blink.
		if(m_plr[455]%50.0f==0.0f){
			p_PlaySFX(3,1.0f,1.0f,0.0f);
		}
		if(m_plr[455]%50.0f==25.0f){
			p_PlaySFX(2,1.0f,1.0f,0.0f);
		}
		return 0;
	}
	public final int p_SquigglyDoohickey(){
		p_CLS2D(0.0f,0.0f,80.0f,1.0f);
		m_n=0;
		// Colour indices range from 1 to 8, so slots 0 to 9 cover every one.
		while(m_n<=9){
			m_fade[m_n]=1.0f;
			m_n+=1;
		}
		m_x=p_Rand(32.0f,bb_.g_jscrw-32.0f);
		m_y=p_Rand(32.0f,bb_.g_jscrh-32.0f);
		m_d=p_Rand(1.0f,4.0f);
		m_c=p_Rand(1.0f,8.0f);
		m_i=p_NewLine(m_c,m_x,m_y,m_c);
		m_n=0;
		// 31 steps, each 16 to 48 pixels in a random direction, kept at least 16 pixels inside the
		// screen.
		while(m_n<=30){
			if(m_d==1){
				m_x+=p_Rand(16.0f,48.0f);
			}
			if(m_d==2){
				m_y+=p_Rand(16.0f,48.0f);
			}
			if(m_d==3){
				m_x-=p_Rand(16.0f,48.0f);
			}
			if(m_d==4){
				m_y-=p_Rand(16.0f,48.0f);
			}
			if(m_x<16){
				m_x=16;
			}
			if(m_x>bb_.g_jscrw-16.0f){
				m_x=(int)(bb_.g_jscrw-16.0f);
			}
			if(m_y<16){
				m_y=16;
			}
			if(m_y>bb_.g_jscrh-16.0f){
				m_y=(int)(bb_.g_jscrh-16.0f);
			}
			m_i=p_LineTo(m_i,m_x,m_y,m_c,m_d,m_c);
			m_d=p_Rand(1.0f,4.0f);
			m_n+=1;
		}
		m_n=0;
		while(m_n<=5000){
			// Lines are stored 10 ints apart, 5001 slots in all. An active flag is followed by x1,
			// y1, x2, y2 and the colour index used with m_fade.
			if(m_line[m_n*10]>0){
				p_Ink(m_line[m_n*10+5],m_fade[m_line[m_n*10+5]]);
				m_a=m_line[m_n*10+1];
				m_b=m_line[m_n*10+3];
				m_c=m_line[m_n*10+2];
				m_d=m_line[m_n*10+4];
				if(m_b<m_a){
					m_t=m_a;
					m_a=m_b;
					m_b=m_t;
				}
				if(m_c<m_d){
					m_t=m_c;
					m_c=m_d;
					m_d=m_t;
				}
				p_Rect((float)m_a-0.5f,(float)m_c-0.5f,(float)(m_b-m_a+2),(float)(m_d-m_c+2));
			}
			m_n+=1;
		}
		return 0;
	}
	public final int p_GameOver(){
		if(m_Ending>0){
			m_kdis=1;
			m_mdis=1;
			// Overlay darkness reaches its 0.7 cap at Ending 28.
			float t_floaty=(float)m_Ending/40.0f;
			if(t_floaty>0.7f){
				t_floaty=0.7f;
			}
			p_SetCol(0.0f,0.0f,0.0f,t_floaty);
			p_Rect(-1.0f,-1.0f,bb_.g_jscrw+2.0f,bb_.g_jscrh+2.0f);
			// The bars slide 12 pixels per tick and stop at 45% of screen height. For a height of
			// 480 that is 216, reached at Ending 18.
			m_y=m_Ending*12;
			if(m_y>bb_.g_jscrh*0.45f){
				m_y=(int)(bb_.g_jscrh*0.45f);
			}
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,0.0f,0.5f);
			p_Rect(-1.0f,bb_.g_jscrh*0.45f-8.0f,(float)(m_y*2),16.0f);
			p_SetCol(255.0f,128.0f,0.0f,0.5f);
			p_Rect(bb_.g_jscrw-m_y*2,bb_.g_jscrh*0.55f-8.0f,(float)(m_y*2+1),16.0f);
			p_ResetDraw();
			p_SetSize(4.0f,-3717.0f);
			p_SetCol(255.0f,180.0f,180.0f,1.0f);
			p_Text(0.35f*bb_.g_jscrw,(float)(m_y),"GAME",1.0f,1.0f);
			p_Text(0.65f*bb_.g_jscrw,bb_.g_jscrh-m_y,"OVER",1.0f,1.0f);
		}
		if(m_GameMode==10){
			// The counter climbs while mode 10 lasts. At 90 it moves on to mode 2 and restarts at
			// 75, so the fade-out that follows is shorter.
			m_Ending+=1;
			if(m_Ending==90){
				m_GameMode=2;
				m_Ending=75;
				if(bb_.g_HasMusicStream==1){
					p_StopTune();
				}
			}
		}
		if(m_GameMode<10){
			// Outside the game-over modes it falls by 2 per call, down to 0.
			m_Ending-=2;
			if(m_Ending<0){
				m_Ending=0;
			}
		}
		return 0;
	}
	public final int p_CreditBox(){
		p_ResetDraw();
		m_credx=9;
		m_credy=9;
		float t_gw=bb_.g_jscrw/12.0f;
		float t_gh=bb_.g_jscrh/12.0f;
		// Cells are square, using the larger of width/12 and height/12. For an 800x480 screen,
		// 66.67 beats 40, so credx is 12 and credy is 7.
		if(t_gh>t_gw){
			t_gw=t_gh;
		}
		if(t_gw>t_gh){
			t_gh=t_gw;
		}
		m_credx=(int)(bb_.g_jscrw/t_gw);
		m_credy=(int)(bb_.g_jscrh/t_gh);
		float t_cx=bb_.g_jscrw/2.0f-m_credx*t_gw*0.5f;
		float t_cy=bb_.g_jscrh/2.0f-m_credy*t_gh*0.5f;
		m_p=30-m_CreditsIn;
		p_Alpha((float)m_CreditsIn/30.0f);
		float t_gz=t_gw;
		// Cells grow from nothing to full size over the first 20 ticks of CreditsIn.
		if(m_CreditsIn<20){
			t_gz=t_gw*((float)m_CreditsIn/20.0f);
		}
		m_x=0;
		while(m_x<=m_credx){
			m_y=0;
			while(m_y<=m_credy){
				// Offset from the centre cell; values below 1 are shifted down one so no cell sits
				// at zero and both halves spread apart while m_p is above zero.
				m_q=m_x-m_credx/2;
				if(m_q<1){
					m_q-=1;
				}
				// The spread grows with the square of the distance from the centre, keeping its
				// sign, and is scaled by m_p, which drops to zero as CreditsIn reaches 30.
				float t_dx=(float)(m_x)*t_gw+(float)(m_p*m_q*bb_math.g_Abs(m_q))+t_cx;
				t_dx-=t_gz/2.0f;
				m_q=m_y-m_credy/2;
				if(m_q<1){
					m_q-=1;
				}
				float t_dy=(float)(m_y)*t_gh+(float)(m_p*m_q*bb_math.g_Abs(m_q))+t_cy;
				t_dy-=t_gz/2.0f;
				p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
				if(m_x==0 || m_y==0 || m_x==m_credx || m_y==m_credy){
					p_SetCol(0.0f,0.0f,0.0f,-3717.0f);
				}
				p_Rect(t_dx,t_dy,1.0f+t_gz,1.0f+t_gz);
				if(m_x>0 && m_y>0 && m_x<m_credx && m_y<m_credy){
					p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
					m_q=2;
					m_w=2;
					m_e=4;
					m_r=4;
					if(m_y==m_credy-1){
						if(m_x>3 && m_x<m_credx-2){
							m_q=-6;
							m_e=-24;
						}
						if(m_x==m_credx-3){
							m_e=-4;
						}
					}
					p_Rect((float)m_q+t_dx,(float)m_w+t_dy,t_gz-(float)m_e,t_gz-(float)m_r);
				}
				if(m_x==0 || m_y==0 || m_x==m_credx || m_y==m_credy){
					p_SetCol(255.0f,0.0f,0.0f,-3717.0f);
					// Border tiles get a colour ramp: across the grid width 512/(credx-2) per
					// cell, clamped to 0..255, so the red and green ramps cross near the middle.
					m_b=(int)(512.0f/(m_credx-2)*(float)(m_x-1));
					if(m_b<0){
						m_b=0;
					}
					if(m_b>255){
						m_b=255;
					}
					m_d=(int)(512.0f-512.0f/(m_credx-2)*(float)(m_x-1));
					if(m_d<0){
						m_d=0;
					}
					if(m_d>255){
						m_d=255;
					}
					m_c=(int)(512.0f/(m_credy-2)*(float)(m_y-1));
					if(m_c<0){
						m_c=0;
					}
					if(m_c>255){
						m_c=255;
					}
					m_e=(int)(512.0f-512.0f/(m_credy-2)*(float)(m_y-1));
					if(m_e<0){
						m_e=0;
					}
					if(m_e>255){
						m_e=255;
					}
					m_f=(int)(255.0f/(m_credx-2)*(float)(m_x-1));
					if(m_f<0){
						m_f=0;
					}
					if(m_f>255){
						m_f=255;
					}
					if(m_y==0){
						p_SetCol((float)m_b,(float)m_d,0.0f,-3717.0f);
					}
					if(m_x==0){
						p_SetCol(0.0f,(float)m_e,(float)m_c,-3717.0f);
					}
					if(m_x==m_credx){
						p_SetCol((float)m_e,0.0f,(float)m_c,-3717.0f);
					}
					if(m_y==m_credy){
						p_SetCol((float)m_f,(float)m_f,(float)m_f,-3717.0f);
					}
					m_q=8;
					m_w=8;
					m_e=16;
					m_r=16;
					if(m_x==0 || m_x==m_credx){
						m_q=0;
						m_e=0;
					}
					if(m_y==0 || m_y==m_credy){
						m_w=0;
						m_r=0;
					}
					m_c=1;
					if(m_x==0 && m_y==0 || m_x==m_credx && m_y==0){
						m_c=0;
					}
					if(m_x==0 && m_y==m_credy || m_x==m_credx && m_y==m_credy){
						m_c=0;
					}
					if(m_c==1){
						p_Rect((float)m_q+t_dx,(float)m_w+t_dy,t_gz-(float)m_e,t_gz-(float)m_r);
					}
				}
				m_y+=1;
			}
			m_x+=1;
		}
		m_z=m_credx;
		if(m_Orientation==0){
			m_z=m_credy;
		}
		p_Alpha((float)m_CreditsIn/30.0f);
		p_SetSize(1.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_DrawImg(91,bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f-m_p*24,0.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		m_credscrA-=0.3f;
		if(p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(0,1)!=0){
			m_credscrA-=1.5f;
		}
		// Each 16 pixels of scroll, one line height, moves the list on by one line and brings the
		// offset back into (-16, 0].
		if(m_credscrA<-16.0f){
			m_credscrA+=16.0f;
			m_credscrB+=1;
		}
		m_t=bb_std_lang.length(bb_.g_CreditText)-1;
		m_n=-3;
		while(m_n<=4){
			// Alpha falls with distance from the centre line: full within 12 pixels, gone by 52.
			float t_fp=bb_math.g_Abs2(((float)(m_n*16)+m_credscrA)/40.0f)-0.3f;
			if(t_fp<0.0f){
				t_fp=0.0f;
			}
			if(t_fp>1.0f){
				t_fp=1.0f;
			}
			p_Alpha(1.0f-t_fp);
			// Negative remainders are wrapped back into range so lines before the start of the
			// list index from the end.
			m_m=(m_n+m_credscrB)%m_t;
			if(m_m<0){
				m_m=m_t+m_m;
			}
			float t_dx2=bb_.g_jscrw/2.0f+24.0f;
			float t_dy2=bb_.g_jscrh/2.0f-m_p*24+m_n*16;
			p_Text(t_dx2,m_credscrA+t_dy2,bb_.g_CreditText[m_m],0.8f,0.8f);
			m_n+=1;
		}
		p_Alpha((float)m_CreditsIn/30.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(0.4f,-3717.0f);
		float t_dy=(m_credy-1)*t_gh+(float)(m_p*4)+t_cy;
		p_DrawImg(98,bb_.g_jscrw/2.0f,t_dy,0.0f);
		p_ResetDraw();
		p_Alpha((float)m_CreditsIn/30.0f);
		float t_dx=1.5f*t_gw+t_cx-(float)(m_p*6);
		t_dy=1.5f*t_gh+t_cy-(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Text(t_dx,t_dy-16.0f,String.valueOf((int)(float)Math.floor((float)bb_app.g_DeviceWidth())),0.8f,0.8f);
		p_Text(t_dx,t_dy,String.valueOf((int)(float)Math.floor((float)bb_app.g_DeviceHeight())),0.8f,0.8f);
		p_Text(t_dx,t_dy+16.0f,String.valueOf((int)(float)Math.floor((float)m_fpsua)),0.8f,0.8f);
		t_dx=(m_credx-1.5f)*t_gw+t_cx+(float)(m_p*6);
		t_dy=1.5f*t_gh+t_cy-(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Text(t_dx,t_dy-16.0f,String.valueOf((int)(float)Math.floor(bb_.g_jscrw)),0.8f,0.8f);
		p_Text(t_dx,t_dy,String.valueOf((int)(float)Math.floor(bb_.g_jscrh)),0.8f,0.8f);
		p_Text(t_dx,t_dy+16.0f,String.valueOf((int)(float)Math.floor((float)m_fpsra)),0.8f,0.8f);
		t_dx=1.5f*t_gw+t_cx-(float)(m_p*6);
		t_dy=(m_credy-1.5f)*t_gh+t_cy+(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(1.0f,-3717.0f);
		p_DrawImg(95,t_dx,t_dy,12.0f);
		t_dx=(m_credx-1.5f)*t_gw+t_cx+(float)(m_p*6);
		t_dy=(m_credy-1.5f)*t_gh+t_cy+(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(0.3f,-3717.0f);
		p_DrawImg(93,t_dx,t_dy,0.0f);
		if(m_mdAll>0 && m_mdis==0){
			m_mdis=1;
			m_CreditsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		// Leaving disables further key and mouse input so the same press is not handled again.
		if(m_kdis==0 && (p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0)){
			m_kdis=1;
			m_CreditsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		return 0;
	}
	/**
	 * The text holds a name and a description split by '|'. Any id other than 0 gives an empty
	 * string.
	 */
	public final String p_BadgeID(int t_fn){
		int t_1=t_fn;
		if(t_1==0){
			return "Test Badge|This is a Test Badge which has no purpose.";
		}
		return "";
	}
}

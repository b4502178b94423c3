package com.RenveRex.NBC_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    int m_FirstLoad_Jingle=0;
    int m_GameMode=0,m_J_Retina=0;
    float m_J_RetinaD=.0f;
    boolean[] m_Badge=new boolean[256];
    int m_J_Loader=0;
    int m_Paused=0;
    int m_n=0;
    int m_but[]=new int[20];
    int m_Set[]=new int[25];
    int m_b=0;
    /**
     * The text before the first "|" of the badge ID is the name.
     */
    public final String p_BadgeName(int t_fn){
        return bb_std_lang.split(p_BadgeID(t_fn),"|")[0];
    }
    public final String p_BadgeDetail(int t_fn){
        // The badge ID must contain a "|"; otherwise there is no second field and indexing it
        // throws.
        return bb_std_lang.split(p_BadgeID(t_fn),"|")[1];
    }
    float m_BadgesScr=.0f;
    float m_BadgesAimScr=.0f;
    int m_s=0;
    public final int p_BadgesBox(){
        p_ResetDraw();
        p_SetCol(255.0f,125.0f,0.0f,0.8f);
        p_Rect(bb_.g_jscrw*0.1f,-1.0f,bb_.g_jscrw*0.8f,bb_.g_jscrh+2.0f);
        p_SetCol(100.0f,0.0f,0.0f,0.8f);
        p_Rect(bb_.g_jscrw*0.12f,-1.0f,bb_.g_jscrw*0.76f,bb_.g_jscrh+2.0f);
        p_SetCol(255.0f,255.0f,255.0f,1.0f);
        m_y=(int)m_BadgesScr;
        // m_q is reset every frame, so the detail panel shows only while a badge button reports a
        // press this frame.
        m_q=-1;
        if(p_PlayKeyAll(8,1)!=0){
            m_BadgesAimScr-=16.0f;
        }
        if(p_PlayKeyAll(0,1)!=0){
            m_BadgesAimScr+=16.0f;
        }
        // The scroll offset is capped at 0, so the list can never be pulled down past its top.
        if(m_BadgesAimScr>0.0f){
            m_BadgesAimScr=0.0f;
        }
        // Dragging only counts to the right of the left border strip (12% of screen width). It
        // moves the target 1.5 times the drag distance.
        if(m_md>0 && m_mx>bb_.g_jscrw*0.12f){
            m_d=m_mwy-m_my;
            m_BadgesAimScr-=(float)m_d*1.5f;
        }
        // Eases toward the target by a sixth of the gap each frame. For example, from 0 toward -96
        // it goes to -16, then about -29.3. Without the snap below it would never quite arrive.
        m_BadgesScr-=(m_BadgesScr-m_BadgesAimScr)/6.0f;
        // Once within 6 px, the scroll jumps exactly onto the target so the easing stops.
        if(bb_math.g_Abs2(m_BadgesScr-m_BadgesAimScr)<6.0f){
            m_BadgesScr=m_BadgesAimScr;
        }
        m_b=0;
        while(m_b<=-1){
            // Rows are 72 px apart, and only rows within 72 px of the visible area are drawn.
            if(m_y>-72 && m_y<bb_.g_jscrh+72.0f){
                p_SetSize(2.0f,-3717);
                p_Alpha(0.5f);
                if(m_Badge[m_b]==true){
                    p_Alpha(1.0f);
                }
                //******** BADGE NAME
                p_Text(0.18f*bb_.g_jscrw,(float)(m_y+16),p_BadgeName(m_b),0.0f,0.0f);
                if(m_Badge[m_b]==true){
                    p_SetSize(1.0f,-3717);
                    //******** BADGE ICON
                    if(p_Button(80,bb_.g_jscrw*0.8f,(float)(m_y+32),m_b)!=0){
                        m_q=m_b;
                    }
                }
            }
            m_y+=72;
            m_b++;
        }
        if(m_q>-1){
            p_SetCol(0.0f,40.0f,80.0f,0.7f);
            p_Rect(-1.0f,bb_.g_jscrh*0.5f-120.0f,bb_.g_jscrw+2.0f,320.0f);
            p_SetCol(255.0f,255.0f,255.0f,1.0f);
            p_SetSize(3.0f,-3717);
            p_DrawImg(80,bb_.g_jscrw*0.5f,bb_.g_jscrh*0.5f,(float)m_q);
            p_SetSize(1.5f,-3717);
            //******** BADGE DESCRIP
            p_Text(0.15f*bb_.g_jscrw,120.0f+bb_.g_jscrh*0.5f,p_BadgeDetail(m_q),0.0f,0.0f);
        }
        return 0;
    }
    /**
     * Draws the rectangle and returns 1 if any active touch point lies inside it. The hit area is
     * widened by 6 px on the left and top and 12 px on the right and bottom. For example, x=84,
     * w=100 accepts touch x strictly between 78 and 196.
     */
    public final int p_Touch(float t_fx,float t_fy,float t_fw,float t_fh){
        p_Rect(t_fx,t_fy,t_fw,t_fh);
        int t_fo=0;
        // The bound 9 matches the 10 slots of m_tx, m_ty and m_td.
        for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
            if(m_td[t_fn]!=0){
                if(m_tx[t_fn]>t_fx-6.0f && m_ty[t_fn]>t_fy-6.0f && m_tx[t_fn]<t_fx+t_fw+12.0f && m_ty[t_fn]<t_fy+t_fh+12.0f){
                    t_fo=1;
                }
            }
        }
        return t_fo;
    }
    int m_a=0;
    int m_OptionsOn=0;
    int m_OptionsSelect=0,m_o=0;
    c_Sound[] m_sfx=new c_Sound[100];
    float m_CogSpin=.0f;
    int m_y=0,m_x=0,m_d=0;
    int m_OptionsIn=0;
    int m_q=0;
    int m_Okdis=0,m_CreditsOn=0;
    int m_Omdis=0;
    int m_mx=0,m_my=0,m_mwy=0;
    /**
     * Drawn once per frame. m_OptionsIn at 30 means fully slid in. At 20, the background sits
     * (30-20)*24 = 240 px lower.
     */
    public final int p_OptionBox(){
        // ***** SAFE ZONE ****
        p_ResetDraw();
        if(bb_.g_isOuya==1){
            p_Rect(0.0f,0.0f,16.0f,8.0f);
            p_Rect(0.0f,0.0f,8.0f,16.0f);
            p_Rect(0.0f,(float)bb_.g_jscrh-8.0f,16.0f,8.0f);
            p_Rect(0.0f,(float)bb_.g_jscrh-16.0f,8.0f,16.0f);
            p_Rect((float)bb_.g_jscrw-16.0f,0.0f,16.0f,8.0f);
            p_Rect((float)bb_.g_jscrw-8.0f,0.0f,8.0f,16.0f);
            p_Rect((float)bb_.g_jscrw-16.0f,(float)bb_.g_jscrh-8.0f,16.0f,8.0f);
            p_Rect((float)bb_.g_jscrw-8.0f,(float)bb_.g_jscrh-16.0f,8.0f,16.0f);
        }
        m_kdis=1;
        m_mdis=1;
        // All option input stays latched off until the slide-in reaches 30.
        if(m_OptionsIn!=30){
            m_Okdis=1;
            m_Omdis=1;
        }
        //***** Background
        p_SetCol(150.0f,75.0f,0.0f,0.85f);
        p_Rect(50.0f,(float)(0+((30-m_OptionsIn)*24)),(float)bb_.g_jscrw-100.0f,(float)bb_.g_jscrh);
        p_SetCol(255.0f,255.0f,255.0f,1.0f);
        //***** Options
        //******** COG
        m_CogSpin+=0.2f;
        p_SetSize(1.5f,-3717);
        if(m_OptionsSelect==0){
            p_SetSize(2.0f,-3717);
        }
        //******** CLOSE
        m_x=100-((30-m_OptionsIn)*12);
        m_y=60;
        p_SetRot(0.0f-m_CogSpin*0.66f);
        p_DrawImg(95,(float)m_x,(float)m_y,8.0f);
        p_SetRot(m_CogSpin*0.33f);
        p_DrawImg(95,(float)m_x,(float)m_y,9.0f);
        m_s=10;
        p_SetRot(m_CogSpin);
        m_a=p_Button(95,(float)m_x,(float)m_y,m_s);
        if(p_PlayKeyAll(99,1)!=0){
            m_a=1;
        }
        if(m_a!=0){
            // Closing needs both latches clear, so a key or press still held from opening the box
            // does not close it at once.
            if(m_Omdis==0 && m_Okdis==0){
                m_OptionsOn=0;
                p_PlaySFX(99,1.0f,1.0f,0.0f);
                p_Save();
            }
        }
        p_ResetDraw();
        p_SetSize(2.0f,-3717);
        p_Text((float)(m_x+76),(float)m_y,"<[BACK]",0.0f,1.0f);
        if(bb_.g_isOuya==1){
            //***** OVERSCAN
            m_y=92-((30-m_OptionsIn)*12);
            p_ResetDraw();
            p_SetSize(2.0f,-3717);
            p_Text(bb_.g_jscrw*0.6f,(float)m_y,"L1 <      Overscan      > R1",1.0f,1.0f);
            p_SetCol(0.0f,128.0f,255.0f,0.5f);
            p_SetSize(1.0f,-3717);
            p_Rect(bb_.g_jscrw*0.6f-128.0f,(float)(m_y-5),256.0f,9.0f);
            p_SetCol(255.0f,255.0f,0.0f,0.75f);
            // m_Set[14] runs from 1 to 96, and 96*2.67 is about 256, the track width. Starting 132
            // px left puts the 8 px thumb's centre on the track's left end.
            p_Rect(bb_.g_jscrw*0.6f-132.0f+((float)m_Set[14]*2.67f),(float)(m_y-8),8.0f,16.0f);
            if(p_MouseIn_Centered(bb_.g_jscrw*0.6f,(float)(m_y-8),256.0f,16.0f)!=0){
                if(m_mdis==0){
                    m_mdis=1;
                    p_PlaySFX(98,1.0f,1.0f,0.0f);
                    if(bb_.g_overscan>1.0f){
                        m_Set[14]=1;
                    }
                    if(bb_.g_overscan<32.0f){
                        m_Set[14]=96;
                    }
                }
            }
            if(p_PlayKeyAll(14,1)!=0){
                if(m_Okdis==0){
                    // L1/R1 step by 16. The clamp below keeps the value within 1..96 before it is
                    // copied to g_overscan.
                    m_Set[14]=m_Set[14]-16;
                    m_Okdis=1;
                }
            }
            if(p_PlayKeyAll(15,1)!=0){
                if(m_Okdis==0){
                    m_Set[14]=m_Set[14]+16;
                    m_Okdis=1;
                }
            }
            if(m_Set[14]<1){
                m_Set[14]=1;
            }
            if(m_Set[14]>96){
                m_Set[14]=96;
            }
            bb_.g_overscan=(float)m_Set[14];
        }
        //******** SOUND
        m_o=1;
        m_x=100;
        m_y=130+((30-m_OptionsIn)*24);
        p_SetCol(0.0f,0.0f,160.0f,0.5f);
        if(m_OptionsSelect==m_o){
            p_SetCol(0.0f,180.0f,255.0f,0.5f);
        }
        // The touch row spans the screen minus an (m_x-16) margin on each side. With m_x=100 that
        // is 84 px each side, so the width is jscrw-168.
        m_a=p_Touch((float)(m_x-16),(float)(m_y-2),(float)bb_.g_jscrw-((float)(m_x-16)*2.0f),24.0f);
        if(m_a==1){
            m_OptionsSelect=m_o;
        }
        if(m_OptionsSelect==m_o){
            // On the selected row, any of keys 10-15 activates it, just like a touch.
            if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
                m_a=1;
            }
        }
        p_SetCol(255.0f,255.0f,255.0f,1.0f);
        p_SetSize(2.0f,-3717);
        if(bb_.g_HasMusicStream==0){
            if(m_Set[5]==0){
                p_Text((float)m_x,(float)m_y,"Sound : Off",0.0f,0.0f);
            }
            if(m_Set[5]==1){
                p_Text((float)m_x,(float)m_y,"Sound : On",0.0f,0.0f);
            }
            // Any out-of-range stored value is reset to Off.
            if(m_Set[5]<0 || m_Set[5]>1){
                m_Set[5]=0;
            }
        }
        if(bb_.g_HasMusicStream==1){
            if(m_Set[5]==0){
                p_Text((float)m_x,(float)m_y,"Sound : Off",0.0f,0.0f);
            }
            if(m_Set[5]==1){
                p_Text((float)m_x,(float)m_y,"Sound : SFX + Music",0.0f,0.0f);
            }
            if(m_Set[5]==2){
                p_Text((float)m_x,(float)m_y,"Sound : SFX",0.0f,0.0f);
            }
            if(m_Set[5]==3){
                p_Text((float)m_x,(float)m_y,"Sound : Music",0.0f,0.0f);
            }
            if(m_Set[5]<0 || m_Set[5]>3){
                m_Set[5]=0;
            }
        }
        if(m_a!=0){
            if(m_Okdis==0 && m_Omdis==0){
                if(bb_.g_HasMusicStream==1){
                    // Cycles 0 Off, 1 SFX+Music, 2 SFX, 3 Music. Music stops on entering 2 or 0,
                    // and a tune starts on 1 or 3 only when m_GameMode is above 9.
                    m_Set[5]=(m_Set[5]+1) % 4;
                    if(m_Set[5]==2 || m_Set[5]==0){
                        p_StopTune();
                    }
                    if(((m_Set[5]==3 || m_Set[5]==1) && m_GameMode>9)){
                        p_PlayTune("tune_"+String.valueOf((int)(p_Rand(1.0f,4.0f))),1);
                    }
                }
                if(bb_.g_HasMusicStream==0){
                    // Without a music stream, the value toggles between 0 and 1.
                    m_Set[5]=1-m_Set[5];
                    if(m_Set[5]<0 || m_Set[5]>1){
                        m_Set[5]=0;
                    }
                }
                // Latching both inputs stops a held key or press from toggling again every frame.
                m_Okdis=1;
                m_Omdis=1;
                p_PlaySFX(99,1.0f,1.0f,0.0f);
            }
        }
        //******** iCade
        if(bb_.g_isOuya==0){
            m_o=m_o+1;
            m_x=100;
            m_y=m_y+40;
            p_SetCol(0.0f,0.0f,160.0f,0.5f);
            if(m_OptionsSelect==m_o){
                p_SetCol(0.0f,180.0f,255.0f,0.5f);
            }
            m_a=p_Touch((float)(m_x-16),(float)(m_y-2),(float)bb_.g_jscrw-((float)(m_x-16)*2.0f),24.0f);
            if(m_a==1){
                m_OptionsSelect=m_o;
            }
            if(m_OptionsSelect==m_o){
                if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
                    m_a=1;
                }
            }
            p_SetCol(255.0f,255.0f,255.0f,1.0f);
            p_SetSize(2.0f,-3717);
            if(bb_.g_iCadeControls==0){
                p_Text((float)m_x,(float)m_y,"iCade : Off",0.0f,0.0f);
            }
            if(bb_.g_iCadeControls==1){
                p_Text((float)m_x,(float)m_y,"iCade : On",0.0f,0.0f);
            }
            if(m_a!=0){
                if(m_Omdis==0){
                    bb_.g_iCadeControls=1-bb_.g_iCadeControls;
                    p_iCade(bb_.g_iCadeControls);
                    m_Okdis=1;
                    m_Omdis=1;
                    p_PlaySFX(99,1.0f,1.0f,0.0f);
                    // Clears all 20 m_but entries after switching control mode, so no button state
                    // carries over.
                    for(m_n=0;m_n<=19;m_n++){
                        m_but[m_n]=0;
                    }
                }
            }
        }
        if(m_Paused==0){
            //********* CREDITS          
            m_o=m_o+1;
            m_x=100;
            m_y=m_y+50;
            p_SetCol(0.0f,0.0f,160.0f,0.5f);
            if(m_OptionsSelect==m_o){
                p_SetCol(0.0f,180.0f,255.0f,0.5f);
            }
            m_a=p_Touch((float)(m_x-16),(float)(m_y-2),180.0f,24.0f);
            if(m_a==1){
                m_OptionsSelect=m_o;
            }
            if(m_OptionsSelect==m_o){
                if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
                    m_a=1;
                }
            }
            p_SetCol(255.0f,255.0f,255.0f,1.0f);
            p_SetSize(2.0f,-3717);
            p_Text((float)m_x,(float)m_y,"Credits",0.0f,0.0f);
            if(m_a!=0){
                if(m_Okdis==0 && m_Omdis==0){
                    m_CreditsOn=1;
                    m_Okdis=0;
                    m_Omdis=0;
                    m_OptionsOn=0;
                }
            }
        }
        //******** QUIT
        if(m_Paused==0){
            if(bb_.g_isOuya==1){
                m_o=m_o+1;
                m_x=(int)(bb_.g_jscrw-264.0f);
                // In orientation 0, Quit drops below Credits. Otherwise it shares Credits' row on
                // the right side, at jscrw-264.
                if(m_Orientation==0){
                    m_y=m_y+40;
                }
                p_SetCol(0.0f,0.0f,160.0f,0.5f);
                if(m_OptionsSelect==m_o){
                    p_SetCol(0.0f,180.0f,255.0f,0.5f);
                }
                m_a=p_Touch((float)(m_x-16),(float)(m_y-2),180.0f,24.0f);
                if(m_a==1){
                    m_OptionsSelect=m_o;
                }
                if(m_OptionsSelect==m_o){
                    if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
                        m_a=1;
                    }
                }
                p_SetCol(255.0f,255.0f,255.0f,1.0f);
                p_SetSize(2.0f,-3717);
                p_Text((float)m_x,(float)m_y,"Quit Game",0.0f,0.0f);
                if(m_a!=0){
                    if(m_Okdis==0 && m_Omdis==0){
                        bb_std_lang.error("");
                    }
                }
            }
        }
        //******** UP/DOWN
        if(m_Okdis==0){
            // On row 0 (the close cog), keys 15, 10 or 11 close the box and save, the same as the
            // cog button.
            if((p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0) && m_OptionsSelect==0){
                m_Okdis=1;
                m_OptionsOn=0;
                p_PlaySFX(99,1.0f,1.0f,0.0f);
                p_Save();
            }
        }
        if(m_Okdis==0){
            if((p_PlayKeyAll(0,1)!=0 || p_PlayKeyAll(3,1)!=0) && m_OptionsSelect>0){
                m_OptionsSelect-=1;
                m_Okdis=1;
                p_PlaySFX(99,1.0f,1.0f,0.0f);
            }
        }
        if(m_Okdis==0){
            if((p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(5,1)!=0) && m_OptionsSelect<m_o){
                m_OptionsSelect+=1;
                m_Okdis=1;
                p_PlaySFX(99,1.0f,1.0f,0.0f);
            }
        }
        // The mouse latch releases only once m_mdAll reads 0.
        if(m_mdAll==0){
            m_Omdis=0;
        }
        // The key latch releases only when every listed key is up. Any key that sets m_Okdis above
        // must be in this list; otherwise holding it would retrigger every frame.
        if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
            m_Okdis=0;
        }
        p_ResetDraw();
        return 0;
    }
    int m_md=0,m_mdAll=0;
    int m_mdis=0,m_kdis=0;
    int m_Orientation=0;
    int m_tx[]=new int[10],m_ty[]=new int[10],m_td[]=new int[10];
    /**
     * Pads the index to three digits: 5 gives sfx/005.wav, 42 gives sfx/042.wav. m_sfx has 100
     * slots, so t_fs must be 0..99; the >99 branch would throw when storing.
     */
    public final int p_LoadSFX(int t_fs){
        if(t_fs<10){
            m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/"+"00"+String.valueOf(t_fs)+".wav");
        }
        if(t_fs>9 && t_fs<100){
            m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/"+"0"+String.valueOf(t_fs)+".wav");
        }
        if(t_fs>99){
            m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/"+String.valueOf(t_fs)+".wav");
        }
        return 0;
    }
    /**
     * Loads one asset per call, chosen by m_J_Loader 1..17, then advances. Past 17 the counter
     * drops to 0 and stays there, since it only increments while above 0.
     */
    public final int p_Loader(){
        //***** RETINA *****
        m_J_Retina=1;
        m_J_RetinaD=1.0f;
        // Scale factor from device size: any side above 630 gives 2, and above 1230 gives 4. For
        // example, 1280x720 gives 4 and 800x480 gives 2.
        if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
            m_J_Retina=2;
            m_J_RetinaD=1.0f/2.0f;
        }
        if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
            m_J_Retina=4;
            m_J_RetinaD=1.0f/4.0f;
        }
        //***** IMAGES/FONTS *****
        if(m_J_Loader==1){
            // Step 1 loads SFX 96, which step 4 plays, so this order must be kept.
            p_LoadImg(97,"common/icons",32,32,16,1);
            p_LoadSFX(96);
        }else{
            if(m_J_Loader==2){
                p_LoadImg(95,"common/Buttons",64,64,16,1);
            }else{
                if(m_J_Loader==3){
                    p_LoadImg(94,"common/dpad",32,32,16,1);
                }else{
                    if(m_J_Loader==4){
                        p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
                        // The jingle plays only once, even if loading runs again.
                        if(m_FirstLoad_Jingle==0){
                            p_PlaySFX(96,1.0f,1.0f,0.0f);
                            m_FirstLoad_Jingle=1;
                        }
                    }else{
                        if(m_J_Loader==5){
                            p_LoadImg(91,"common/Testcard_Circle",256,256,1,1);
                        }else{
                            if(m_J_Loader==6){
                                p_LoadFont(90,"fonts/editundo",7,10);
                            }else{
                                if(m_J_Loader==7){
                                    p_LoadSFX(1);
                                }else{
                                    if(m_J_Loader==8){
                                        p_LoadSFX(95);
                                    }else{
                                        if(m_J_Loader==9){
                                            p_LoadSFX(98);
                                        }else{
                                            if(m_J_Loader==10){
                                                p_LoadSFX(99);
                                            }else{
                                                if(m_J_Loader==11){
                                                    p_LoadImg(99,"menu",256,256,4,1);
                                                }else{
                                                    if(m_J_Loader==12){
                                                        p_LoadImg(98,"logo",256,128,1,1);
                                                    }else{
                                                        if(m_J_Loader==13){
                                                            p_LoadImg(96,"parts",8,8,256,1);
                                                        }else{
                                                            if(m_J_Loader==14){
                                                                p_LoadImg(80,"BadgesA",64,64,64,1);
                                                            }else{
                                                                if(m_J_Loader==15){
                                                                    p_LoadSFX(2);
                                                                }else{
                                                                    if(m_J_Loader==16){
                                                                        p_LoadSFX(3);
                                                                    }else{
                                                                        if(m_J_Loader==17){
                                                                            p_LoadSFX(4);
                                                                        }else{
                                                                            m_J_Loader=0;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if(m_J_Loader>0){
            m_J_Loader=m_J_Loader+1;
        }
        p_WaitStart(1);
        return 0;
    }
}

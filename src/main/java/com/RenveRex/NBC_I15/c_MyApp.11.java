package com.RenveRex.NBC_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{

    @Override
    public final int p_OnUpdate() {
        // m_but[19] is rewritten every frame, from a key hit or, on Ouya, from joystick button 14
        // of pad 0.
        if (bb_.g_isOuya == 0) {
            m_but[19] = bb_input.g_KeyHit(416);
        }
        if (bb_.g_isOuya == 1) {
            m_but[19] = 0;
            if (bb_input.g_JoyHit(14, 0) > 0) {
                m_but[19] = 1;
            }
        }
        if (bb_input.g_KeyHit(112) != 0) {
            bb_.g_DebugMode = 1 - bb_.g_DebugMode;
        }
        if (bb_input.g_KeyHit(113) != 0) {
            m_ScreenshotMode = 1 - m_ScreenshotMode;
        }
        if (bb_input.g_KeyHit(122) != 0) {
            p_FullscreenFlip();
        }
        if (bb_input.g_KeyHit(432) != 0) {
            bb_std_lang.error("");
        }
        bb_asyncevent.g_UpdateAsyncEvents();
        if (bb_.g_HasMusicStream == 1) {
            // Pause and resume are issued on every frame the state holds, not only when it
            // changes.
            if (m_Paused != 0 && m_J_MusicPlaying == 1) {
                bb_audio.g_PauseMusic();
            }
            if (m_Paused == 0 && m_J_MusicPlaying == 1) {
                bb_audio.g_ResumeMusic();
            }
        }
        // The guard keeps a zero-millisecond frame from dividing by zero. A 20 ms frame gives 50.
        if (bb_app.g_Millisecs() - m_lmsu > 0) {
            m_fpsu = 1000 / (bb_app.g_Millisecs() - m_lmsu);
        }
        // This is an integer running average weighting the old value 9 to 1. An old value of 50
        // and a new 60 give 51.
        m_fpsua = ((m_fpsua * 9 + m_fpsu)) / 10;
        m_lmsu = bb_app.g_Millisecs();
        m_mwx = m_mx;
        m_mwy = m_my;
        // Vertical overscan is the horizontal one scaled by height/width. Example: 20 on 1920x1080
        // gives 11.25.
        float t_o2 = bb_.g_overscan * ((float)bb_app.g_DeviceHeight() / bb_app.g_DeviceWidth());
        m_mx = (int)((bb_input.g_MouseX() - bb_.g_overscan) / m_scaleX);
        m_my = (int)((bb_input.g_MouseY() - t_o2) / m_scaleY);
        // On a fresh press the previous position is set to the current one, so a drag delta starts
        // at zero instead of jumping from the last pointer position.
        if (m_md == 0 && bb_input.g_MouseDown(0) != 0) {
            m_mwx = m_mx;
            m_mwy = m_my;
        }
        m_mdAll = bb_input.g_MouseDown(0);
        m_mdAll2 = bb_input.g_MouseHit(0);
        for (m_n = 0; m_n <= 9; m_n = m_n + 1) {
            m_td[m_n] = 0;
            // Slots with no touch get -3717 for both coordinates, so check m_td before using m_tx
            // or m_ty.
            m_tx[m_n] = -3717;
            m_ty[m_n] = -3717;
            if (bb_input.g_TouchDown(m_n) != 0) {
                m_td[m_n] = 1;
                m_tx[m_n] = (int)((bb_input.g_TouchX(m_n) - bb_.g_overscan) / m_scaleX);
                m_ty[m_n] = (int)((bb_input.g_TouchY(m_n) - t_o2) / m_scaleY);
                // Any touch counts as a press for m_mdAll, so touch and mouse go through the same
                // checks.
                m_mdAll = 1;
            }
        }
        m_md = bb_input.g_MouseDown(0);
        // The pointer lock m_mdis stays set until the mouse and every touch are released.
        if (m_mdAll == 0) {
            m_mdis = 0;
        }
        if (m_mdel > 0) {
            m_mdel -= 1;
        }
        // On Ouya all pointer state is cleared every frame and m_KeyPadMouse is forced on.
        if (bb_.g_isOuya == 1) {
            m_md = 0;
            m_mdis = 0;
            m_mdAll = 0;
            m_mdel = 0;
            m_KeyPadMouse = 1;
        }
        // The key lock m_kdis clears only when none of these keys is held.
        if (p_PlayKeyAll(0, 1) == 0 && p_PlayKeyAll(3, 1) == 0 && p_PlayKeyAll(5, 1) == 0 && p_PlayKeyAll(8, 1) == 0 && p_PlayKeyAll(10, 1) == 0 && p_PlayKeyAll(11, 1) == 0 && p_PlayKeyAll(12, 1) == 0 && p_PlayKeyAll(13, 1) == 0 && p_PlayKeyAll(14, 1) == 0 && p_PlayKeyAll(15, 1) == 0 && p_PlayKeyAll(16, 1) == 0 && p_PlayKeyAll(17, 1) == 0 && p_PlayKeyAll(99, 1) == 0) {
            m_kdis = 0;
        }
        if (m_kdis == 0 && m_mdis == 0) {
            if (p_PlayKeyAll(99, 1) != 0) {
                // Back closes credits and badges but leaves m_OptionsOn as it is. While options
                // stay open, the block below re-locks keys and pointer every frame.
                if (m_GameMode == 1 && (m_CreditsOn == 1 || m_OptionsOn == 1 || m_BadgesOn == 1)) {
                    m_CreditsOn = 0;
                    m_BadgesOn = 0;
                    m_kdis = 1;
                    m_mdis = 1;
                }
            }
        }
        if (m_OptionsOn == 1) {
            m_kdis = 1;
            m_mdis = 1;
        }
        // While the loader runs, no mode logic, overlay box or credit/option animation runs.
        if (m_J_Loader == 0) {
            if (m_GameMode == 1) {
                p_Menu();
            } else if (m_GameMode == 2) {
                p_LoadMenu();
                p_PlaySFX(96, 1.0f, 1.0f, 0.0f);
                // Mode 2 loads the menu and plays its sound on one frame only, then switches to
                // mode 1.
                m_GameMode = 1;
            } else if (m_GameMode == 4) {
                p_OuyaQuit();
            } else if (m_GameMode == 5) {
                p_WaitStart(0);
            } else if (m_GameMode == 10) {
                p_Game();
                p_InGame();
            } else if (m_GameMode == 11) {
                p_LoadGame();
            } else if (m_GameMode == 13) {
                p_GameStructure();
            } else if (m_GameMode == 14) {
                p_GameReady();
            } else if (m_GameMode == 15) {
                p_GameSelect();
            } else if (m_GameMode == 16) {
                p_SomebodyWon();
            } else if (m_GameMode == 20) {
                p_SquigglyDoohickey();
            }
            if (m_GameMode == 10 && m_EndofGame > 0) {
                p_GameOver();
            }
            if (m_GameMode == 1 || m_GameMode == 2) {
                p_GameOver();
            }
            if (m_GameMode == 1) {
                // The box keeps drawing while m_CreditsIn counts down, so it can animate out after
                // m_CreditsOn drops to 0.
                if (m_CreditsOn == 1 || m_CreditsIn > 0) {
                    p_CreditBox();
                }
            }
            // m_CreditsIn moves one step per frame, staying within 0 to 30.
            if (m_CreditsOn == 0) {
                if (m_CreditsIn > 0) {
                    m_CreditsIn -= 1;
                }
            }
            if (m_CreditsOn == 1) {
                if (m_CreditsIn < 30) {
                    m_CreditsIn += 1;
                }
            }
            if (m_GameMode == 1) {
                if (m_BadgesOn == 1) {
                    p_BadgesBox();
                }
            }
            if (m_OptionsOn == 1 || m_OptionsIn > 0) {
                p_OptionBox();
            }
            // m_OptionsIn moves one step per frame, staying within 0 to 30. The box is drawn while
            // it is above 0.
            if (m_OptionsOn == 0) {
                if (m_OptionsIn > 0) {
                    m_OptionsIn -= 1;
                }
            }
            if (m_OptionsOn == 1) {
                if (m_OptionsIn < 30) {
                    m_OptionsIn += 1;
                }
            }
        }
        if (m_J_Loader > 0) {
            p_Loader();
        }
        if (bb_.g_iCadeControls == 1) {
            // Each iCade letter pair maps to one button: the first letter sets it held (2), the second releases it (0)
            do {
                // This drains every queued character this frame. GetChar returning 0 ends the
                // loop.
                m_a = bb_input.g_GetChar();
                if (m_a > 0) {
                    String t_l = String.valueOf((char)m_a);
                    if (t_l.compareTo("W") != 0 && t_l.compareTo("w") != 0) {
                        if (t_l.compareTo("E") != 0 && t_l.compareTo("e") != 0) {
                            if (t_l.compareTo("X") != 0 && t_l.compareTo("x") != 0) {
                                if (t_l.compareTo("Z") != 0 && t_l.compareTo("z") != 0) {
                                    if (t_l.compareTo("A") != 0 && t_l.compareTo("a") != 0) {
                                        if (t_l.compareTo("Q") != 0 && t_l.compareTo("q") != 0) {
                                            if (t_l.compareTo("D") != 0 && t_l.compareTo("d") != 0) {
                                                if (t_l.compareTo("C") != 0 && t_l.compareTo("c") != 0) {
                                                    if (t_l.compareTo("Y") != 0 && t_l.compareTo("y") != 0) {
                                                        if (t_l.compareTo("T") != 0 && t_l.compareTo("t") != 0) {
                                                            if (t_l.compareTo("U") != 0 && t_l.compareTo("u") != 0) {
                                                                if (t_l.compareTo("F") != 0 && t_l.compareTo("f") != 0) {
                                                                    if (t_l.compareTo("I") != 0 && t_l.compareTo("i") != 0) {
                                                                        if (t_l.compareTo("M") != 0 && t_l.compareTo("m") != 0) {
                                                                            if (t_l.compareTo("O") != 0 && t_l.compareTo("o") != 0) {
                                                                                if (t_l.compareTo("G") != 0 && t_l.compareTo("g") != 0) {
                                                                                    if (t_l.compareTo("H") != 0 && t_l.compareTo("h") != 0) {
                                                                                        if (t_l.compareTo("R") != 0 && t_l.compareTo("r") != 0) {
                                                                                            if (t_l.compareTo("J") != 0 && t_l.compareTo("j") != 0) {
                                                                                                if (t_l.compareTo("N") != 0 && t_l.compareTo("n") != 0) {
                                                                                                    if (t_l.compareTo("K") != 0 && t_l.compareTo("k") != 0) {
                                                                                                        if (t_l.compareTo("P") != 0 && t_l.compareTo("p") != 0) {
                                                                                                            if (t_l.compareTo("L") != 0 && t_l.compareTo("l") != 0) {
                                                                                                                if (t_l.compareTo("V") == 0 || t_l.compareTo("v") == 0) {
                                                                                                                    m_but[17] = 0;
                                                                                                                }
                                                                                                            } else {
                                                                                                                m_but[17] = 2;
                                                                                                            }
                                                                                                        } else {
                                                                                                            m_but[12] = 0;
                                                                                                        }
                                                                                                    } else {
                                                                                                        m_but[12] = 2;
                                                                                                    }
                                                                                                } else {
                                                                                                    m_but[11] = 0;
                                                                                                }
                                                                                            } else {
                                                                                                m_but[11] = 2;
                                                                                            }
                                                                                        } else {
                                                                                            m_but[10] = 0;
                                                                                        }
                                                                                    } else {
                                                                                        m_but[10] = 2;
                                                                                    }
                                                                                } else {
                                                                                    m_but[16] = 0;
                                                                                }
                                                                            } else {
                                                                                m_but[16] = 2;
                                                                            }
                                                                        } else {
                                                                            m_but[15] = 0;
                                                                        }
                                                                    } else {
                                                                        m_but[15] = 2;
                                                                    }
                                                                } else {
                                                                    m_but[14] = 0;
                                                                }
                                                            } else {
                                                                m_but[14] = 2;
                                                            }
                                                        } else {
                                                            m_but[13] = 0;
                                                        }
                                                    } else {
                                                        m_but[13] = 2;
                                                    }
                                                } else {
                                                    m_but[5] = 0;
                                                }
                                            } else {
                                                m_but[5] = 2;
                                            }
                                        } else {
                                            m_but[3] = 0;
                                        }
                                    } else {
                                        m_but[3] = 2;
                                    }
                                } else {
                                    m_but[8] = 0;
                                }
                            } else {
                                m_but[8] = 2;
                            }
                        } else {
                            m_but[0] = 0;
                        }
                    } else {
                        m_but[0] = 2;
                    }
                }
            }
            while (m_a != 0);
        }
        // A value of 1 is a one-frame press, cleared here after the mode logic has read it. The
        // on-screen buttons below set 1 again after this clear, so their presses are seen on the
        // next frame. A value of 2 (held, from iCade) survives. Index 19 is outside this loop and
        // is rewritten at the top of every frame.
        for (m_n = 0; m_n <= 18; m_n = m_n + 1) {
            if (m_but[m_n] == 1) {
                m_but[m_n] = 0;
            }
        }
        if (bb_.g_OnScreenControls == 1 && m_GameMode > 5 && bb_.g_iCadeControls == 0) {
            // The clamps keep the pad centre at least 32 px from the edges and the scale setting
            // within 8 to 25, so m_DPadZ runs from 0.8 to 2.5.
            if (m_Set[10] < 32) {
                m_Set[10] = 32;
            }
            if (m_Set[10] > bb_.g_jscrw - 32.0f) {
                m_Set[10] = (int)(bb_.g_jscrw - 32.0f);
            }
            if (m_Set[11] < 32) {
                m_Set[11] = 32;
            }
            if (m_Set[11] > bb_.g_jscrh - 32.0f) {
                m_Set[11] = (int)(bb_.g_jscrh - 32.0f);
            }
            if (m_Set[12] < 8) {
                m_Set[12] = 8;
            }
            if (m_Set[12] > 25) {
                m_Set[12] = 25;
            }
            m_DPadX = m_Set[10];
            // m_Set[11] is a distance from the bottom edge, not a screen y.
            m_DPadY = (int)(bb_.g_jscrh - m_Set[11]);
            m_DPadZ = (float)m_Set[12] / 10.0f;
            p_ResetDraw();
            p_SetCol(255.0f, 255.0f, 255.0f, 0.6f);
            p_SetSize(m_DPadZ, -3717.0f);
            // Direction buttons are ignored while paused; the two action buttons below are not.
            if (p_Button(94, (float)m_DPadX - 32.0f * m_DPadZ, (float)m_DPadY, 4) != 0 && m_Paused == 0) {
                m_but[3] = 1;
            }
            if (p_Button(94, (float)m_DPadX, (float)m_DPadY - 32.0f * m_DPadZ, 1) != 0 && m_Paused == 0) {
                m_but[0] = 1;
            }
            if (p_Button(94, (float)m_DPadX, (float)m_DPadY + 32.0f * m_DPadZ, 9) != 0 && m_Paused == 0) {
                m_but[8] = 1;
            }
            if (p_Button(94, (float)m_DPadX + 32.0f * m_DPadZ, (float)m_DPadY, 6) != 0 && m_Paused == 0) {
                m_but[5] = 1;
            }
            p_DrawImg(94, (float)m_DPadX, (float)m_DPadY, 5.0f);
            if (m_Paused > 0) {
                p_SetSize(3.0f, -3717.0f);
                if (p_Button0(94, (float)m_DPadX, (float)m_DPadY, 0) != 0) {
                    // The pad follows the finger only while a single touch is down, so a pinch
                    // does not also move it.
                    if (m_td[1] == 0) {
                        m_Set[10] = m_tx[0];
                        m_Set[11] = (int)(bb_.g_jscrh - m_ty[0]);
                    }
                }
                // Lifting the second finger resets the pinch baseline, so the next pinch starts
                // without a jump.
                if (m_td[1] == 0) {
                    m_e = 0;
                    m_f = 0;
                }
                // With two touches a pinch sets the d-pad scale. m_d is minus the horizontal
                // finger gap over 16, so spreading the fingers lowers m_d and raises m_Set[12].
                // Example: a gap of 160 then 192 gives m_d of -10 then -12, so m_Set[12] grows by
                // 2. The first two-finger frame only records m_f, because m_e is still 0.
                if (m_td[0] != 0 && m_td[1] != 0) {
                    m_d = m_tx[0] - m_tx[1];
                    if (m_tx[1] < m_tx[0]) {
                        m_d = m_tx[1] - m_tx[0];
                    }
                    m_d /= 16;
                    if (m_e == 1) {
                        m_Set[12] = m_Set[12] - ((m_d - m_f));
                    }
                    m_f = m_d;
                    m_e = 1;
                }
            }
            p_SetSize(1.5f * m_DPadZ, -3717.0f);
            // The action buttons mirror the d-pad across the screen width, offset diagonally by 24
            // px times the pad scale.
            if (p_Button(94, bb_.g_jscrw - ((float)m_DPadX - 24.0f * m_DPadZ), (float)m_DPadY - 24.0f * m_DPadZ, 0) != 0) {
                m_but[10] = 1;
            }
            if (p_Button(94, bb_.g_jscrw - ((float)m_DPadX + 24.0f * m_DPadZ), (float)m_DPadY + 24.0f * m_DPadZ, 0) != 0) {
                m_but[11] = 1;
            }
        }
        if (bb_.g_AccelerometerControls == 1 && bb_.g_iCadeControls == 0) {
            p_ResetDraw();
            p_SetSize(1.5f, -3717.0f);
            p_SetCol(255.0f, 255.0f, 255.0f, 0.8f);
            // Tilt is measured against the calibrated level. Pressing the button below stores the
            // current reading as that level, so the present tilt then reads as zero.
            m_J_AX = -(m_J_AX_Level - bb_input.g_AccelX());
            m_J_AY = -(m_J_AY_Level - bb_input.g_AccelY());
            // Each frame closes a quarter of the gap to the raw tilt. Within 0.005 the value
            // snaps, so it stops creeping.
            m_J_AXU -= ((m_J_AXU - m_J_AX)) / 4.0f;
            m_J_AYU -= ((m_J_AYU - m_J_AY)) / 4.0f;
            if (bb_math.g_Abs2(m_J_AXU - m_J_AX) < 0.005f) {
                m_J_AXU = m_J_AX;
            }
            if (bb_math.g_Abs2(m_J_AYU - m_J_AY) < 0.005f) {
                m_J_AYU = m_J_AY;
            }
            if (p_Button(97, 24.0f, bb_.g_jscrh - 24.0f, 7) != 0) {
                m_J_AX_Level = bb_input.g_AccelX();
                m_J_AY_Level = bb_input.g_AccelY();
            }
            p_SetCol(100.0f, 255.0f, 100.0f, 0.6f);
            p_SetSize(1.0f, -3717.0f);
            // The dot shows the smoothed tilt at 20 px per unit around the calibration button.
            p_Oval(24.0f + m_J_AXU * 20.0f, bb_.g_jscrh - 24.0f + m_J_AYU * 20.0f, 4.0f, 4.0f);
        }
        // With iCade, all tilt values are zeroed every frame.
        if (bb_.g_iCadeControls == 1) {
            m_J_AX = 0.0f;
            m_J_AXU = 0.0f;
            m_J_AY = 0.0f;
            m_J_AYU = 0.0f;
        }
        // The debug line moves to mid-height when the tilt widget is drawn in the bottom-left
        // corner.
        if (bb_.g_DebugMode == 1 && m_GameMode != 5) {
            p_ResetDraw();
            if (bb_.g_AccelerometerControls == 1 && bb_.g_iCadeControls == 0) {
                p_Text(16.0f, 0.5f * bb_.g_jscrh, String.valueOf(m_fpsra) + ":" + String.valueOf(m_scaleX) + "," + String.valueOf(m_scaleY), 0.0f, 0.0f);
            }
            if (bb_.g_AccelerometerControls == 0 || bb_.g_iCadeControls == 1) {
                p_Text(16.0f, bb_.g_jscrh - 16.0f, String.valueOf(m_fpsra) + ":" + String.valueOf(m_scaleX) + "," + String.valueOf(m_scaleY), 0.0f, 0.0f);
            }
        }
        p_ShowBadges();
        return 0;
    }

    /**
     * Hit-tests touch slot 0 against a box centred on (t_fx, t_fy). Width and height come from
     * m_imgd at t_fi*3 and t_fi*3+1, scaled by m_J_RetinaD and the scale factors, and points on
     * the edge miss. A hit also needs m_mdAll. The image is drawn first whether or not it is hit.
     * m_imgd has 300 entries, so t_fi must be 0 to 99.
     */
    public final int p_Button0(int t_fi, float t_fx, float t_fy, int t_ff) {
        int t_fn = 0;
        p_DrawImg(t_fi, t_fx, t_fy, t_ff);
        if (m_tx[t_fn] > t_fx - m_imgd[t_fi * 3] * m_J_RetinaD * m_J_Scale_X * 0.5f && m_tx[t_fn] < m_imgd[t_fi * 3] * m_J_RetinaD * m_J_Scale_X * 0.5f + t_fx && m_ty[t_fn] > t_fy - m_imgd[t_fi * 3 + 1] * m_J_RetinaD * m_J_Scale_Y * 0.5f && m_ty[t_fn] < m_imgd[t_fi * 3 + 1] * m_J_RetinaD * m_J_Scale_Y * 0.5f + t_fy && m_mdAll > 0) {
            return 1;
        }
        return 0;
    }

    public final int p_ShowBadges() {
        p_ResetDraw();
        m_w = 160;
        // Only slots 0 to 12 are shown. Each is a 32 px row, stacked upward from the bottom with a
        // 2 px gap.
        for (m_b = 0; m_b <= 12; m_b = m_b + 1) {
            if (m_BadgeTick[m_b] > 0) {
                m_BadgeTick[m_b] += 1;
                m_x = -m_w + m_BadgeTick[m_b] * 16;
                // Banners slide in at 16 px per frame from x = -160 and sit at 0 from tick 10.
                // They slide out once the tick passes 230 and are hidden after tick 240. Example:
                // tick 5 and tick 235 both give x = -80.
                if (m_BadgeTick[m_b] > 240 - m_w / 16) {
                    m_x = -m_w + (240 - m_BadgeTick[m_b]) * 16;
                }
                if (m_x > 0) {
                    m_x = 0;
                }
                if (m_BadgeTick[m_b] > 240) {
                    m_BadgeTick[m_b] = 0;
                }
                p_SetCol(0.0f, 0.0f, 80.0f, 0.8f);
                p_Rect(m_x, bb_.g_jscrh - (m_b + 1) * 34, 160.0f, 32.0f);
                p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
                p_Text(m_x + 16, 4.0f + (bb_.g_jscrh - (m_b + 1) * 34), p_BadgeName(m_BadgeGet[m_b]), 0.0f, 0.0f);
                // The icon is drawn only for badge ids below 64.
                if (m_BadgeGet[m_b] < 64) {
                    p_SetSize(0.5f, -3717.0f);
                    p_DrawImg(80, m_x + (m_w - 16), bb_.g_jscrh - (m_b + 1) * 34 + 16.0f, m_BadgeGet[m_b]);
                    p_SetSize(1.0f, -3717.0f);
                }
            }
        }
        return 0;
    }

    int m_KeyPadMouse = 0;
    int m_GameMode = 0;
    float m_J_AX_Level = 0.0f;
    float m_J_AY_Level = 0.0f;
    float m_J_RetinaD = 0.0f;
    int[] m_imgd = new int[300];
    int m_J_Loader = 0;
    int m_Paused = 0;
    int m_n = 0;
    int[] m_BadgeGet = new int[15];
    int[] m_BadgeTick = new int[15];
    int[] m_but = new int[20];
    int[] m_Set = new int[25];
    int m_w = 0;
    int m_b = 0;
    int m_fpsra = 0;
    float m_scaleX = 0.0f;
    float m_scaleY = 0.0f;
    int m_a = 0;
    int m_ScreenshotMode = 0;
    int m_J_MusicPlaying = 0;
    int m_lmsu = 0;
    int m_fpsu = 0;
    int m_fpsua = 0;
    int m_mx = 0;
    int m_mwx = 0;
    int m_my = 0;
    int m_mwy = 0;
    int m_md = 0;
    int m_mdAll = 0;
    int m_mdAll2 = 0;
    int[] m_td = new int[10];
    int[] m_tx = new int[10];
    int[] m_ty = new int[10];
    int m_mdis = 0;
    int m_mdel = 0;
    int m_kdis = 0;
    int m_CreditsOn = 0;
    int m_OptionsOn = 0;
    int m_BadgesOn = 0;
    float m_J_Scale_X = 0.0f;
    float m_J_Scale_Y = 0.0f;
    int m_x = 0;
    int m_d = 0;
    int m_e = 0;
    int m_EndofGame = 0;
    int m_f = 0;
    int m_CreditsIn = 0;
    int m_OptionsIn = 0;
    int m_DPadX = 0;
    int m_DPadY = 0;
    float m_DPadZ = 0.0f;
    float m_J_AX = 0.0f;
    float m_J_AY = 0.0f;
    float m_J_AXU = 0.0f;
    float m_J_AYU = 0.0f;
}

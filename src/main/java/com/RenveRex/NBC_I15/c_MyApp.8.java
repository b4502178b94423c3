package com.RenveRex.NBC_I15;

/**
 * Game state lives in the m_ fields and is shared by every method. m_k, m_p, m_t, m_h and m_n act
 * as scratch values between loops.
 */
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    int m_GameMode = 0;
    int m_GameType = 0;
    int m_n = 0;
    int[] m_Set = new int[25];
    int m_c = 0;
    int m_v = 0;
    int m_h = 0;
    int m_mdis = 0;
    int m_kdis = 0;
    int m_t = 0;
    int m_y = 0;
    int m_x = 0;
    int m_k = 0;
    int m_PrimaryController = 0;
    float[] m_plr = new float[512];
    int m_AIPlay = 0;
    int m_p = 0;
    // Each controller (-1..3) owns 10 slots starting at (k + 1) * 10: +0 joined, +1 chosen button, +5 input lock.
    int[] m_PlayerSet = new int[100];
    /**
     * Prepares the arena and moves to mode 13. m_plr[450] is written after p_PrepareArena, so that
     * call cannot overwrite it.
     */
    public final int p_GameReady() {
        p_PrepareArena();
        m_plr[450] = 160.0f;
        m_GameMode = 13;
        return 0;
    }
    /**
     * Draws and runs one frame of the join screen for controllers -1..3. m_k, m_p, m_t and m_n are
     * shared fields reused by each loop, so every loop sets them again before use.
     */
    public final int p_GameSelect() {
        p_CLS2D(0.0f, 60.0f, 120.0f, 1.0f);
        m_k = -1;
        while (m_k <= 3) {
            m_p = (m_k + 1) * 10;

            p_SetSize(1.5f, -3717.0f);
            m_v = 0;
            String t_txt = "";
            if (m_Set[6] == 1) {
                t_txt = "> ";
                m_v = 2;
            }
            // Each range check comes after its text, so a value pushed out of range by the keys
            // below draws no line on one pass before it wraps. m_Set[2] wraps within 0..1, and
            // m_Set[3] and m_Set[4] within 0..3, each going to the opposite end.
            if (m_Set[2] == 0) {
                p_Text(bb_.g_jscrw / 2.0f - 128.0f, bb_.g_jscrh / 2.0f + 48.0f, t_txt + "Death = Line Removed", 0.0f, 1.0f);
            }
            if (m_Set[2] == 1) {
                p_Text(bb_.g_jscrw / 2.0f - 128.0f, bb_.g_jscrh / 2.0f + 48.0f, t_txt + "Death = Line Remains", 0.0f, 1.0f);
            }
            if (m_Set[2] > 1) {
                m_Set[2] = 0;
            }
            if (m_Set[2] < 0) {
                m_Set[2] = 1;
            }
            t_txt = "";
            if (m_Set[6] == 2) {
                t_txt = "> ";
                m_v = 3;
            }
            if (m_Set[3] == 0) {
                p_Text(bb_.g_jscrw / 2.0f - 128.0f, bb_.g_jscrh / 2.0f + 48.0f + 16.0f, t_txt + "Speed = Slow", 0.0f, 1.0f);
            }
            if (m_Set[3] == 1) {
                p_Text(bb_.g_jscrw / 2.0f - 128.0f, bb_.g_jscrh / 2.0f + 48.0f + 16.0f, t_txt + "Speed = Fast", 0.0f, 1.0f);
            }
            if (m_Set[3] == 2) {
                p_Text(bb_.g_jscrw / 2.0f - 128.0f, bb_.g_jscrh / 2.0f + 48.0f + 16.0f, t_txt + "Speed = Extreme", 0.0f, 1.0f);
            }
            if (m_Set[3] == 3) {
                p_Text(bb_.g_jscrw / 2.0f - 128.0f, bb_.g_jscrh / 2.0f + 48.0f + 16.0f, t_txt + "Speed = Hyper", 0.0f, 1.0f);
            }
            if (m_Set[3] > 3) {
                m_Set[3] = 0;
            }
            if (m_Set[3] < 0) {
                m_Set[3] = 3;
            }
            t_txt = "";
            if (m_Set[6] == 3) {
                t_txt = "> ";
                m_v = 4;
            }
            if (m_Set[4] == 0) {
                p_Text(bb_.g_jscrw / 2.0f - 128.0f, bb_.g_jscrh / 2.0f + 48.0f + 32.0f, t_txt + "Winner = Infinite", 0.0f, 1.0f);
            }
            if (m_Set[4] == 1) {
                p_Text(bb_.g_jscrw / 2.0f - 128.0f, bb_.g_jscrh / 2.0f + 48.0f + 32.0f, t_txt + "Winner = First to 3", 0.0f, 1.0f);
            }
            if (m_Set[4] == 2) {
                p_Text(bb_.g_jscrw / 2.0f - 128.0f, bb_.g_jscrh / 2.0f + 48.0f + 32.0f, t_txt + "Winner = First to 5", 0.0f, 1.0f);
            }
            if (m_Set[4] == 3) {
                p_Text(bb_.g_jscrw / 2.0f - 128.0f, bb_.g_jscrh / 2.0f + 48.0f + 32.0f, t_txt + "Winner = First to 10", 0.0f, 1.0f);
            }
            if (m_Set[4] > 3) {
                m_Set[4] = 0;
            }
            if (m_Set[4] < 0) {
                m_Set[4] = 3;
            }
            p_ResetDraw();


            // Only the primary controller moves the settings cursor. The cursor row m_Set[6] is
            // clamped to 0..3 and does not wrap. Rows 1..3 select m_Set[2..4] through m_v, so row
            // 2 gives m_v = 3, the speed setting. On row 0, m_v stays 0, so keys 3 and 5 skip this
            // block and reach the button choice below.
            if (m_k == m_PrimaryController) {
                if (p_PlayKey(0, 1, m_k) != 0 && m_PlayerSet[m_p + 5] == 0) {
                    m_Set[6] = m_Set[6] - 1;
                    if (m_Set[6] < 0) {
                        m_Set[6] = 0;
                    }
                    m_PlayerSet[m_p + 5] = 1;
                    p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                    // Every change is saved at once, including the cursor row.
                    p_Save();
                }
                if (p_PlayKey(8, 1, m_k) != 0 && m_PlayerSet[m_p + 5] == 0) {
                    m_Set[6] = m_Set[6] + 1;
                    if (m_Set[6] > 3) {
                        m_Set[6] = 3;
                    }
                    m_PlayerSet[m_p + 5] = 1;
                    p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                    p_Save();
                }
                if (p_PlayKey(3, 1, m_k) != 0 && m_PlayerSet[m_p + 5] == 0 && m_v > 0) {
                    m_Set[m_v] = m_Set[m_v] - 1;
                    m_PlayerSet[m_p + 5] = 1;
                    p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                    p_Save();
                }
                if (p_PlayKey(5, 1, m_k) != 0 && m_PlayerSet[m_p + 5] == 0 && m_v > 0) {
                    m_Set[m_v] = m_Set[m_v] + 1;
                    m_PlayerSet[m_p + 5] = 1;
                    p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                    p_Save();
                }
            }


            /** JOIN / LEAVE **/ if (p_PlayKey(10, 0, m_k) != 0 && m_PlayerSet[m_p] == 0 && m_PlayerSet[m_p + 5] == 0) {
                m_PlayerSet[m_p] = 1;
                m_PlayerSet[m_p + 1] = 1;
                m_PlayerSet[m_p + 5] = 1; //lock
            }
            if (p_PlayKey(11, 0, m_k) != 0 && m_PlayerSet[m_p] == 1 && m_PlayerSet[m_p + 5] == 0) {
                m_PlayerSet[m_p] = 0;
                m_PlayerSet[m_p + 5] = 1;
            }
            /** GAME SET**/
            if (p_PlayKey(3, 1, m_k) != 0 && m_PlayerSet[m_p + 5] == 0 && m_Set[6] == 0) {
                m_PlayerSet[m_p + 5] = 1;

                // m_h is the number of buttons, 2..8 for m_GameType 1..7. The table maps the
                // current button to the one key 3 moves it to for that count. With 2 buttons, 1
                // goes to 2 and 2 goes to 1. Any pair not listed leaves m_t holding whatever it
                // last held (it is also the per-button counter further down), and that value is
                // stored.
                m_h = m_GameType + 1;
                int t_14 = m_PlayerSet[m_p + 1];
                if (t_14 == 1) {
                    if (m_h == 2) {
                        m_t = 2;
                    }
                    if (m_h == 3) {
                        m_t = 3;
                    }
                    if (m_h == 4) {
                        m_t = 3;
                    }
                    if (m_h == 5) {
                        m_t = 3;
                    }
                    if (m_h == 6) {
                        m_t = 3;
                    }
                    if (m_h == 7) {
                        m_t = 3;
                    }
                    if (m_h == 8) {
                        m_t = 3;
                    }
                } else if (t_14 == 2) {
                    if (m_h == 2) {
                        m_t = 1;
                    }
                    if (m_h == 3) {
                        m_t = 1;
                    }
                    if (m_h == 4) {
                        m_t = 4;
                    }
                    if (m_h == 5) {
                        m_t = 4;
                    }
                    if (m_h == 6) {
                        m_t = 4;
                    }
                    if (m_h == 7) {
                        m_t = 4;
                    }
                    if (m_h == 8) {
                        m_t = 4;
                    }
                } else if (t_14 == 3) {
                    if (m_h == 2) {
                        m_t = 2;
                    }
                    if (m_h == 3) {
                        m_t = 2;
                    }
                    if (m_h == 4) {
                        m_t = 2;
                    }
                    if (m_h == 5) {
                        m_t = 2;
                    }
                    if (m_h == 6) {
                        m_t = 6;
                    }
                    if (m_h == 7) {
                        m_t = 7;
                    }
                    if (m_h == 8) {
                        m_t = 7;
                    }
                } else if (t_14 == 4) {
                    if (m_h == 2) {
                        m_t = 1;
                    }
                    if (m_h == 3) {
                        m_t = 1;
                    }
                    if (m_h == 4) {
                        m_t = 1;
                    }
                    if (m_h == 5) {
                        m_t = 5;
                    }
                    if (m_h == 6) {
                        m_t = 5;
                    }
                    if (m_h == 7) {
                        m_t = 5;
                    }
                    if (m_h == 8) {
                        m_t = 8;
                    }
                } else if (t_14 == 5) {
                    if (m_h == 2) {
                        m_t = 1;
                    }
                    if (m_h == 3) {
                        m_t = 1;
                    }
                    if (m_h == 4) {
                        m_t = 1;
                    }
                    if (m_h == 5) {
                        m_t = 1;
                    }
                    if (m_h == 6) {
                        m_t = 1;
                    }
                    if (m_h == 7) {
                        m_t = 1;
                    }
                    if (m_h == 8) {
                        m_t = 1;
                    }
                } else if (t_14 == 6) {
                    if (m_h == 2) {
                        m_t = 2;
                    }
                    if (m_h == 3) {
                        m_t = 2;
                    }
                    if (m_h == 4) {
                        m_t = 2;
                    }
                    if (m_h == 5) {
                        m_t = 2;
                    }
                    if (m_h == 6) {
                        m_t = 2;
                    }
                    if (m_h == 7) {
                        m_t = 2;
                    }
                    if (m_h == 8) {
                        m_t = 2;
                    }
                } else if (t_14 == 7) {
                    if (m_h == 2) {
                        m_t = 6;
                    }
                    if (m_h == 3) {
                        m_t = 6;
                    }
                    if (m_h == 4) {
                        m_t = 6;
                    }
                    if (m_h == 5) {
                        m_t = 6;
                    }
                    if (m_h == 6) {
                        m_t = 6;
                    }
                    if (m_h == 7) {
                        m_t = 6;
                    }
                    if (m_h == 8) {
                        m_t = 6;
                    }
                } else if (t_14 == 8) {
                    if (m_h == 2) {
                        m_t = 5;
                    }
                    if (m_h == 3) {
                        m_t = 5;
                    }
                    if (m_h == 4) {
                        m_t = 5;
                    }
                    if (m_h == 5) {
                        m_t = 5;
                    }
                    if (m_h == 6) {
                        m_t = 5;
                    }
                    if (m_h == 7) {
                        m_t = 5;
                    }
                    if (m_h == 8) {
                        m_t = 5;
                    }
                }
                m_PlayerSet[m_p + 1] = m_t;
            }
            if (p_PlayKey(5, 1, m_k) != 0 && m_PlayerSet[m_p + 5] == 0 && m_Set[6] == 0) {
                m_PlayerSet[m_p + 5] = 1;

                // Key 5 uses its own table. With 4 buttons it cycles 1, 4, 2, 3, then back to 1.
                m_h = m_GameType + 1;
                int t_15 = m_PlayerSet[m_p + 1];
                if (t_15 == 1) {
                    if (m_h == 2) {
                        m_t = 2;
                    }
                    if (m_h == 3) {
                        m_t = 2;
                    }
                    if (m_h == 4) {
                        m_t = 4;
                    }
                    if (m_h == 5) {
                        m_t = 5;
                    }
                    if (m_h == 6) {
                        m_t = 5;
                    }
                    if (m_h == 7) {
                        m_t = 5;
                    }
                    if (m_h == 8) {
                        m_t = 5;
                    }
                } else if (t_15 == 2) {
                    if (m_h == 2) {
                        m_t = 1;
                    }
                    if (m_h == 3) {
                        m_t = 3;
                    }
                    if (m_h == 4) {
                        m_t = 3;
                    }
                    if (m_h == 5) {
                        m_t = 3;
                    }
                    if (m_h == 6) {
                        m_t = 6;
                    }
                    if (m_h == 7) {
                        m_t = 6;
                    }
                    if (m_h == 8) {
                        m_t = 6;
                    }
                } else if (t_15 == 3) {
                    if (m_h == 2) {
                        m_t = 1;
                    }
                    if (m_h == 3) {
                        m_t = 1;
                    }
                    if (m_h == 4) {
                        m_t = 1;
                    }
                    if (m_h == 5) {
                        m_t = 1;
                    }
                    if (m_h == 6) {
                        m_t = 1;
                    }
                    if (m_h == 7) {
                        m_t = 1;
                    }
                    if (m_h == 8) {
                        m_t = 1;
                    }
                } else if (t_15 == 4) {
                    if (m_h == 2) {
                        m_t = 2;
                    }
                    if (m_h == 3) {
                        m_t = 2;
                    }
                    if (m_h == 4) {
                        m_t = 2;
                    }
                    if (m_h == 5) {
                        m_t = 2;
                    }
                    if (m_h == 6) {
                        m_t = 2;
                    }
                    if (m_h == 7) {
                        m_t = 2;
                    }
                    if (m_h == 8) {
                        m_t = 2;
                    }
                } else if (t_15 == 5) {
                    if (m_h == 2) {
                        m_t = 4;
                    }
                    if (m_h == 3) {
                        m_t = 4;
                    }
                    if (m_h == 4) {
                        m_t = 4;
                    }
                    if (m_h == 5) {
                        m_t = 4;
                    }
                    if (m_h == 6) {
                        m_t = 4;
                    }
                    if (m_h == 7) {
                        m_t = 4;
                    }
                    if (m_h == 8) {
                        m_t = 8;
                    }
                } else if (t_15 == 6) {
                    if (m_h == 2) {
                        m_t = 3;
                    }
                    if (m_h == 3) {
                        m_t = 3;
                    }
                    if (m_h == 4) {
                        m_t = 3;
                    }
                    if (m_h == 5) {
                        m_t = 3;
                    }
                    if (m_h == 6) {
                        m_t = 3;
                    }
                    if (m_h == 7) {
                        m_t = 7;
                    }
                    if (m_h == 8) {
                        m_t = 7;
                    }
                } else if (t_15 == 7) {
                    if (m_h == 2) {
                        m_t = 3;
                    }
                    if (m_h == 3) {
                        m_t = 3;
                    }
                    if (m_h == 4) {
                        m_t = 3;
                    }
                    if (m_h == 5) {
                        m_t = 3;
                    }
                    if (m_h == 6) {
                        m_t = 3;
                    }
                    if (m_h == 7) {
                        m_t = 3;
                    }
                    if (m_h == 8) {
                        m_t = 3;
                    }
                } else if (t_15 == 8) {
                    if (m_h == 2) {
                        m_t = 4;
                    }
                    if (m_h == 3) {
                        m_t = 4;
                    }
                    if (m_h == 4) {
                        m_t = 4;
                    }
                    if (m_h == 5) {
                        m_t = 4;
                    }
                    if (m_h == 6) {
                        m_t = 4;
                    }
                    if (m_h == 7) {
                        m_t = 4;
                    }
                    if (m_h == 8) {
                        m_t = 4;
                    }
                }
                m_PlayerSet[m_p + 1] = m_t;
            }
            /** UNLOCK **/ if (p_PlayKey(10, 0, m_k) == 0 && p_PlayKey(11, 0, m_k) == 0 && p_PlayKey(12, 0, m_k) == 0 && p_PlayKey(3, 1, m_k) == 0 && p_PlayKey(5, 1, m_k) == 0 && p_PlayKey(5, 1, m_k) == 0 && p_PlayKey(0, 1, m_k) == 0 && p_PlayKey(8, 1, m_k) == 0) {
                m_PlayerSet[m_p + 5] = 0;
            }
            // A button outside 1..m_GameType+1, including 0, is wrapped here before the buttons
            // are drawn and counted below.
            if (m_PlayerSet[m_p + 1] < 1) { //wrap the chosen button
                m_PlayerSet[m_p + 1] = m_GameType + 1;
            }
            if (m_PlayerSet[m_p + 1] > m_GameType + 1) {
                m_PlayerSet[m_p + 1] = 1;
            }
            // Any controller can toggle this, not only the primary one. Values above 1 go back to
            // 0.
            if (p_PlayKey(12, 1, m_k) != 0 && m_PlayerSet[m_p + 5] == 0) { //toggle the death rule
                m_Set[2] = m_Set[2] + 1;
                m_PlayerSet[m_p + 5] = 1;
                if (m_Set[2] < 0) {
                    m_Set[2] = 0;
                }
                if (m_Set[2] > 1) {
                    m_Set[2] = 0;
                }
                p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
            }
            m_k += 1;
        }
        p_ResetDraw();
        p_SetSize(2.0f, -3717.0f);
        p_Text(bb_.g_jscrw / 2.0f, bb_.g_jscrh / 2.0f - 32.0f, "Join The Game!", 1.0f, 1.0f);
        p_SetSize(1.0f, -3717.0f);
        p_Text(bb_.g_jscrw / 2.0f, bb_.g_jscrh / 2.0f, "Join  \u00acJ  |  \u00acK  Leave", 1.0f, 1.0f);

        p_ResetDraw();
        int t_allow = 1;
        m_c = 0;
        m_n = 1;
        while (m_n <= m_GameType + 1) {
            p_GetPos(m_n);
            p_Ink(m_n, 1.0f);
            p_Rect(m_x - 32, m_y - 32, 64.0f, 64.0f);
            p_Ink(m_n, 0.3f);
            p_Rect(m_x - 30, m_y - 30, 60.0f, 60.0f);
            // Only the controller -1 slots (0 and 1) respond to the mouse. A click on another
            // button selects it, and a click on the button already chosen enters mode 14.
            // Repeating m_mdis == 0 in the second test keeps the selecting click from also
            // starting the game in the same frame.
            if (p_MouseIn_Centered(m_x, m_y, 60.0f, 60.0f) != 0 && m_mdis == 0) {
                if (m_PlayerSet[0] == 1 && m_PlayerSet[1] != m_n && m_mdis == 0) {
                    m_PlayerSet[1] = m_n;
                    m_mdis = 1;
                    p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                }
                if (m_PlayerSet[0] == 1 && m_PlayerSet[1] == m_n && m_mdis == 0) {
                    m_GameMode = 14;
                    m_mdis = 1;
                    p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                }
            }
            p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
            // m_t counts joined players on button m_n, and m_c counts them over all buttons. Each
            // controller places its "ME!" at its own offset from the button centre: -1 at (0,0), 0
            // at (-32,-32), 1 at (+32,+32), 2 at (-32,+32), 3 at (+32,-32).
            m_t = 0;
            m_k = -1;
            while (m_k <= 3) {
                m_p = (m_k + 1) * 10;
                if (m_PlayerSet[m_p] == 1 && m_PlayerSet[m_p + 1] == m_n) {
                    m_c++;
                    if (m_k == -1) {
                        p_Text(m_x, m_y, "ME!", 1.0f, 1.0f);
                        m_t++;
                    }
                    if (m_k == 0) {
                        p_Text(m_x - 32, m_y - 32, "ME!", 1.0f, 1.0f);
                        m_t++;
                    }
                    if (m_k == 1) {
                        p_Text(m_x + 32, m_y + 32, "ME!", 1.0f, 1.0f);
                        m_t++;
                    }
                    if (m_k == 2) {
                        p_Text(m_x - 32, m_y + 32, "ME!", 1.0f, 1.0f);
                        m_t++;
                    }
                    if (m_k == 3) {
                        p_Text(m_x + 32, m_y - 32, "ME!", 1.0f, 1.0f);
                        m_t++;
                    }
                }
                m_k += 1;
            }
            // Two or more players on one button turn off the key 10 start below.
            if (m_t > 1) {
                t_allow = 0;
            }
            m_n += 1;
        }
        //Back:
        if (m_c == 0) {
            m_GameMode = 1;
            m_kdis = 1;
        }
        //Ready:
        m_k = -1;
        while (m_k <= 3) {
            m_p = (m_k + 1) * 10;
            // Any joined controller can start with key 10 once t_allow holds and its lock is
            // clear.
            if (t_allow == 1 && p_PlayKey(10, 0, m_k) != 0 && m_PlayerSet[m_p] == 1 && m_PlayerSet[m_p + 5] == 0) {
                m_GameMode = 14;
            }
            m_k += 1;
        }


        // m_AIPlay is cleared every frame and set only while keys 14 and 15 are both held (checked
        // across all controllers). It then clears every joined flag, lock and button before
        // entering mode 14, so that start has no player joined.
        m_AIPlay = 0;
        if (p_PlayKeyAll(14, 1) != 0 && p_PlayKeyAll(15, 1) != 0) {
            m_AIPlay = 1;

            m_k = -1;
            while (m_k <= 3) {
                m_p = (m_k + 1) * 10;
                m_PlayerSet[m_p] = 0;
                m_PlayerSet[m_p + 5] = 0;
                m_PlayerSet[m_p + 1] = 0;
                m_k += 1;
            }
            m_GameMode = 14;
        }
        return 0;
    }
}

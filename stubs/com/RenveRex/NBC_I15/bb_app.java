package com.RenveRex.NBC_I15;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.KeyboardFocusManager;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

// Stand-in for the engine's runtime: the app module, and the host that runs the game in a Swing
// window, one tick (update, then render) at the update rate.
final class bb_app{
	// The window's size: under 631 px, so the base art loads, and 16:9, so p_OnRender has a
	// uniform scale to work out.
	static int g_Width=568;
	static int g_Height=320;
	// The file that keeps the saved state; -Dstate=FILE points it elsewhere.
	static String g_StateFile=System.getProperty("state",System.getProperty("user.home")+File.separator+".NBC_I15.state");
	static c_App g_App;
	static BufferedImage g_Screen;
	static int g_UpdateRate=60;
	static boolean g_Suspended=false;
	static final long g_Start=System.currentTimeMillis();
	static int g_DeviceWidth(){
		return g_Width;
	}
	static int g_DeviceHeight(){
		return g_Height;
	}
	static int g_Millisecs(){
		return (int)(System.currentTimeMillis()-g_Start);
	}
	static void g_SetUpdateRate(int hertz){
		g_UpdateRate=hertz;
	}
	static String g_LoadState(){
		try{
			return new String(Files.readAllBytes(Paths.get(g_StateFile)),StandardCharsets.UTF_8);
		}catch(IOException e){
			return "";
		}
	}
	static void g_SaveState(String state){
		try{
			Files.write(Paths.get(g_StateFile),state.getBytes(StandardCharsets.UTF_8));
		}catch(IOException e){
			bb_std_lang.print("State not saved: "+e);
		}
	}
	// One tick, as the window's timer runs it: the update, then the render onto the screen image.
	static void g_Tick(){
		g_App.p_OnUpdate();
		bb_input.g_EndUpdate();
		if(g_Screen==null || g_Screen.getWidth()!=g_Width || g_Screen.getHeight()!=g_Height){
			g_Screen=new BufferedImage(g_Width,g_Height,BufferedImage.TYPE_INT_RGB);
		}
		Graphics2D target=g_Screen.createGraphics();
		bb_graphics.g_Target=target;
		try{
			g_App.p_OnRender();
		}finally{
			target.dispose();
		}
	}
	public static void main(String[] args){
		SwingUtilities.invokeLater(bb_app::g_Open);
	}
	static void g_Open(){
		bb_.g_Main();
		JFrame frame=new JFrame("NBC_I15");
		JComponent view=new JComponent(){
			@Override
			protected void paintComponent(Graphics g){
				g.drawImage(g_Screen,0,0,null);
			}
		};
		view.setPreferredSize(new Dimension(g_Width,g_Height));
		view.addComponentListener(new ComponentAdapter(){
			@Override
			public void componentResized(ComponentEvent e){
				g_Width=Math.max(1,view.getWidth());
				g_Height=Math.max(1,view.getHeight());
			}
		});
		MouseAdapter mouse=new MouseAdapter(){
			@Override
			public void mousePressed(MouseEvent e){
				bb_input.g_MouseAt(e.getX(),e.getY());
				if(e.getButton()==MouseEvent.BUTTON1){
					bb_input.g_MousePress();
				}
			}
			@Override
			public void mouseReleased(MouseEvent e){
				bb_input.g_MouseAt(e.getX(),e.getY());
				if(e.getButton()==MouseEvent.BUTTON1){
					bb_input.g_MouseRelease();
				}
			}
			@Override
			public void mouseMoved(MouseEvent e){
				bb_input.g_MouseAt(e.getX(),e.getY());
			}
			@Override
			public void mouseDragged(MouseEvent e){
				bb_input.g_MouseAt(e.getX(),e.getY());
			}
		};
		view.addMouseListener(mouse);
		view.addMouseMotionListener(mouse);
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(e->{
			if(e.getID()==KeyEvent.KEY_PRESSED){
				bb_input.g_Press(bb_input.g_FromAwt(e.getKeyCode()));
			}
			if(e.getID()==KeyEvent.KEY_RELEASED){
				bb_input.g_Release(bb_input.g_FromAwt(e.getKeyCode()));
			}
			if(e.getID()==KeyEvent.KEY_TYPED){
				bb_input.g_Type(e.getKeyChar());
			}
			return false;
		});
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter(){
			@Override
			public void windowClosing(WindowEvent e){
				// The close button reads as one hit of key 432, which the game turns into its quit.
				bb_input.g_Hits[432]+=1;
			}
			@Override
			public void windowDeactivated(WindowEvent e){
				g_Suspend();
			}
			@Override
			public void windowIconified(WindowEvent e){
				g_Suspend();
			}
			@Override
			public void windowActivated(WindowEvent e){
				g_Resume();
			}
		});
		frame.add(view);
		frame.pack();
		g_App.p_OnCreate();
		// The delay is whole milliseconds, 1000/60 = 16, so this stub ticks about 62 times a
		// second rather than holding the rate as the engine's loop does.
		Timer timer=new Timer(1000/g_UpdateRate,null);
		timer.addActionListener(e->{
			try{
				g_Tick();
			}catch(RuntimeException quit){
				if("".equals(quit.getMessage())){
					System.exit(0);
				}
				quit.printStackTrace();
				System.exit(1);
			}
			view.repaint();
			timer.setDelay(1000/g_UpdateRate);
		});
		frame.setVisible(true);
		timer.start();
	}
	static void g_Suspend(){
		if(!g_Suspended){
			g_Suspended=true;
			g_App.p_OnSuspend();
		}
	}
	static void g_Resume(){
		if(g_Suspended){
			g_Suspended=false;
			g_App.p_OnResume();
		}
	}
}

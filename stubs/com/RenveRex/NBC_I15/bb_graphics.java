package com.RenveRex.NBC_I15;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.RescaleOp;
import java.io.IOException;
import java.net.URL;
import javax.imageio.ImageIO;

// Stand-in for the engine's runtime: the graphics module, drawing with Java2D onto the image that
// the host renders into.
final class bb_graphics{
	static Graphics2D g_Target;
	static float g_Red=255;
	static float g_Green=255;
	static float g_Blue=255;
	static float g_Alpha=1;
	// Colour channels 0-255.
	static void g_SetColor(float red,float green,float blue){
		g_Red=Math.max(0,Math.min(255,red));
		g_Green=Math.max(0,Math.min(255,green));
		g_Blue=Math.max(0,Math.min(255,blue));
	}
	// Alpha 0-1.
	static void g_SetAlpha(float alpha){
		g_Alpha=Math.max(0,Math.min(1,alpha));
	}
	static Color g_Colour(){
		return new Color(g_Red/255.0f,g_Green/255.0f,g_Blue/255.0f,g_Alpha);
	}
	static void g_Fill(Shape shape){
		g_Target.setColor(g_Colour());
		g_Target.fill(shape);
	}
	// A negative width or height draws on the other side of x or y.
	static void g_DrawRect(float x,float y,float width,float height){
		g_Fill(new Rectangle2D.Float(Math.min(x,x+width),Math.min(y,y+height),Math.abs(width),Math.abs(height)));
	}
	// Filled, centred on x,y.
	static void g_DrawEllipse(float x,float y,float xRadius,float yRadius){
		g_Fill(new Ellipse2D.Float(x-Math.abs(xRadius),y-Math.abs(yRadius),2*Math.abs(xRadius),2*Math.abs(yRadius)));
	}
	static void g_DrawLine(float x1,float y1,float x2,float y2){
		g_Target.setColor(g_Colour());
		g_Target.draw(new Line2D.Float(x1,y1,x2,y2));
	}
	// Reads data/<path> from the class path; null when there is no such file.
	static c_Image g_LoadImage2(String path,int frameWidth,int frameHeight,int frames,int flags){
		URL url=bb_graphics.class.getResource("/data/"+path);
		if(url==null){
			return null;
		}
		try{
			BufferedImage read=ImageIO.read(url);
			BufferedImage sheet=new BufferedImage(read.getWidth(),read.getHeight(),BufferedImage.TYPE_INT_ARGB);
			sheet.getGraphics().drawImage(read,0,0,null);
			return new c_Image(sheet,frameWidth,frameHeight,frames);
		}catch(IOException e){
			return null;
		}
	}
	// Draws the frame centred on x,y, scaled, turned counter-clockwise by rotation degrees and
	// tinted by the current colour and alpha.
	static void g_DrawImage2(c_Image image,float x,float y,float rotation,float scaleX,float scaleY,int frame){
		int columns=Math.max(1,image.m_Sheet.getWidth()/image.m_FrameWidth);
		int left=frame%columns*image.m_FrameWidth;
		int top=frame/columns*image.m_FrameHeight;
		if(frame<0 || frame>=image.m_Frames || left+image.m_FrameWidth>image.m_Sheet.getWidth() || top+image.m_FrameHeight>image.m_Sheet.getHeight()){
			return;
		}
		BufferedImage cell=image.m_Sheet.getSubimage(left,top,image.m_FrameWidth,image.m_FrameHeight);
		RescaleOp tint=new RescaleOp(new float[]{g_Red/255.0f,g_Green/255.0f,g_Blue/255.0f,g_Alpha},new float[4],null);
		AffineTransform place=new AffineTransform();
		place.translate(x,y);
		place.rotate(-Math.toRadians(rotation));
		place.scale(scaleX,scaleY);
		place.translate(-image.m_FrameWidth/2.0,-image.m_FrameHeight/2.0);
		g_Target.drawImage(tint.filter(cell,null),place,null);
	}
}

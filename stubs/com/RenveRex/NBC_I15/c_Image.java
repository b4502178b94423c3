package com.RenveRex.NBC_I15;

import java.awt.image.BufferedImage;

// Stand-in for the engine's runtime: a loaded image sheet, cut into frames of one size, left to
// right and top to bottom.
class c_Image{
	BufferedImage m_Sheet;
	int m_FrameWidth;
	int m_FrameHeight;
	int m_Frames;
	c_Image(BufferedImage sheet,int frameWidth,int frameHeight,int frames){
		m_Sheet=sheet;
		m_FrameWidth=frameWidth;
		m_FrameHeight=frameHeight;
		m_Frames=frames;
	}
}

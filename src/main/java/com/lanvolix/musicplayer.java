/*
 * Plays an audio file named on the command line through the JLayer Player. main wraps the path in
 * a musicplayer, and play opens a buffered stream to the file and hands it to a Player. The
 * process exits with status 0 once play returns, and with status 1 if no argument is given or any
 * error occurs.
 */
package com.lanvolix;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import javazoom.jl.decoder.JavaLayerException;
import javazoom.jl.player.Player;

public class musicplayer {

    /**
     * Set by play to the Player for the most recent playback.
     */
    Player player;
    File music;

    public static void main(String args[]) {
        if(args.length > 0){
            System.out.println("Start playing music:"+args[0]);
            musicplayer audioPlayer = new musicplayer(new File(args[0]));
            try {
                audioPlayer.play();
                System.out.println("Music Stop.");
                // Reached only after play returns, once playback has ended.
                System.exit(0);
            } catch (JavaLayerException ex) {
                System.out.println("Error: JavaLayerException");
                System.exit(1);
            }
        }else{
            System.out.println("Lumenvale MusicPlayer For Java");
            System.out.println("Usage: music [filename]");
            System.exit(1);
        }
    }

    /**
     * music:要播放的音频文件。
     */
    public musicplayer(File music) {
        this.music = music;
    }

    /** 播放音频。它可能会抛出一个异常 JavaLayerException */
    public void play() throws JavaLayerException {
        BufferedInputStream buffer = null;
        try {
            buffer = new BufferedInputStream(new FileInputStream(music));
            // Player reads audio from the buffered stream, and its play call blocks until the
            // stream ends.
            player = new Player(buffer);
            player.play();
        } catch (FileNotFoundException ex) {
            System.out.println("Error: Music file not found.");
            System.exit(1);
        } finally {
            try {
                // Closes the file stream once play has ended normally or thrown a
                // JavaLayerException.
                buffer.close();
            } catch (IOException ex) {
                System.out.println("Error: IOException");
                System.exit(1);
            }
        }
    }
}

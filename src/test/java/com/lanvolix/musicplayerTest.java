/*
 * Tests the musicplayer program end to end by launching its main class in a separate JVM with the
 * test classpath, then checking the exit code and the last printed line. Each test varies the
 * arguments or the ALSA configuration path.
 */
package com.lanvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class musicplayerTest {

    /**
     * Each run overwrites this file, so a test reads only its own output.
     */
    static final File OUT = new File("target/out.txt");
    static final String SOUND_CARD = new File("stubs/asound.conf").getAbsolutePath();

    /** Runs the program in target/ as its users do; returns the last line it printed. */
    static String run(int exit, String alsaConfig, String... args) throws Exception {
        ProcessBuilder builder = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "com.lanvolix.musicplayer");
        builder.command().addAll(Arrays.asList(args));
        // The working directory is target, so relative arguments such as test-classes/tone.mp3
        // resolve under target.
        builder.directory(new File("target")).redirectOutput(OUT).environment().put("ALSA_CONFIG_PATH", alsaConfig);
        // waitFor blocks until the child exits, so the output file is complete before it is read.
        assertEquals(exit, builder.start().waitFor());
        List<String> lines = Files.readAllLines(OUT.toPath());
        // Empty output makes this throw IndexOutOfBoundsException.
        return lines.get(lines.size() - 1);
    }

    @Test
    public void noArgumentPrintsUsage() throws Exception {
        assertEquals("Usage: music [filename]", run(1, SOUND_CARD));
    }

    @Test
    public void missingFileIsAnError() throws Exception {
        assertEquals("Error: Music file not found.", run(1, SOUND_CARD, "nope.mp3"));
    }

    @Test
    public void playsTheWholeFile() throws Exception {
        File played = new File("target/played.wav");
        // Deleted first so a file left by an earlier run cannot pass the size check.
        played.delete();
        assertEquals("Music Stop.", run(0, SOUND_CARD, "test-classes/tone.mp3"));
        assertTrue(played.length() > 44100);
    }

    @Test
    public void noSoundDeviceIsAnError() throws Exception {
        assertEquals("Error: JavaLayerException", run(1, "/dev/null", "test-classes/tone.mp3"));
    }
}

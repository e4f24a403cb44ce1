package com.lanvolix;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class musicplayerTest {

    /** Runs the program in a child JVM, checks its exit code and returns the last line it printed. */
    static String run(int exit, String... args) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "com.lanvolix.musicplayer"));
        command.addAll(Arrays.asList(args));
        File out = File.createTempFile("music", ".out");
        out.deleteOnExit();
        Process process = new ProcessBuilder(command).redirectOutput(out).start();
        assertEquals(exit, process.waitFor());
        List<String> lines = Files.readAllLines(out.toPath());
        return lines.get(lines.size() - 1);
    }

    @Test
    public void noArgumentPrintsUsage() throws Exception {
        assertEquals("Usage: music [filename]", run(1));
    }

    @Test
    public void missingFileIsAnError() throws Exception {
        assertEquals("Error: Music file not found.", run(1, "nope.mp3"));
    }
}

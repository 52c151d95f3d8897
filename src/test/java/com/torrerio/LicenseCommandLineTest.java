/*
 * Checks the licence tool's command-line replies by running it in a child JVM on the test's own
 * class path and comparing its trimmed standard output with fixed texts. Each call to run is a new
 * process, so no static state of the back ends carries from one command to the next. haspArch
 * picks which reply the key back end is expected to give: the HASP key's error is expected only on
 * x86, x86_64 and amd64.
 */
package com.torrerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the licence command line as `java com.torrerio.License <command> [args]` in a new JVM (its
 * back ends keep static state), with no licence file on this machine, no HASP key and no licence
 * server. Only files that are not licences are written.
 */
public class LicenseCommandLineTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Blocks until the child exits and returns everything it printed to standard output.
     */
    private static String run(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), "com.torrerio.License"));
        cmd.addAll(Arrays.asList(args));
        // Standard error is dropped, so only stdout is compared.
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Output is read to its end before waitFor; waiting first could leave a child that prints
        // more than the pipe holds blocked forever.
        try (InputStream in = p.getInputStream()) {
            in.transferTo(out);
        }
        p.waitFor();
        // trim drops the trailing line break of the last printed line, so replies compare with
        // plain literals.
        return out.toString(StandardCharsets.UTF_8.name()).trim();
    }

    private static boolean haspArch() {
        String arch = System.getProperty("os.arch");
        return arch.equals("x86") || arch.equals("x86_64") || arch.equals("amd64");
    }

    @Test
    public void connectWithoutLicenceFileFallsToTheKeyAndFails() throws Exception {
        // no file: License drops the file back end; the HASP key is tried and is not there
        String expected = haspArch() ? "7 hasp_container_not_found"
                : "error: new License error! no license impl to use";
        // connect and verify are expected to give the same reply.
        assertEquals(expected, run("connect", "10001"));
        assertEquals(expected, run("verify", "10001"));
    }

    @Test
    public void connectLicWithoutLicenceFileHasNoInstance() throws Exception {
        assertEquals("4000 SuperMap_License_Error_Cannot_Find_LicenseInstance", run("connectlic", "10001"));
    }

    @Test
    public void connectLicRejectsCodeBelow10000() throws Exception {
        // Only the numeric prefix is fixed here.
        assertTrue(run("connectlic", "9999").startsWith("4100 "));
    }

    @Test
    public void fileThatIsNotALicenceIsWrongLicenseData() throws Exception {
        File bad = tmp.newFile("bad.lic9d");
        // Five arbitrary bytes: a file that exists but holds no licence.
        Files.write(bad.toPath(), new byte[] {0, 1, 2, (byte) 0xff, 'x'});
        assertEquals("5003 SuperMap_licensefile_7C_wrong_license_data",
                run("connectlic", "10001", bad.getPath()));
    }

    @Test
    public void keyAndServerCommandsAreRefused() throws Exception {
        // On other architectures c2v is not checked.
        if (haspArch()) {
            assertEquals("7 hasp_container_not_found", run("c2v"));
        }
        assertEquals("error: licence server localhost:1947 refused the request", run("sessions", "localhost"));
    }

    @Test
    public void unknownOrNoCommandPrintsUsage() throws Exception {
        String unknown = run("bogus");
        assertTrue(unknown.startsWith("unknown command: bogus\nusage: License <command>"));
        // With no arguments the usage text is printed.
        assertTrue(run().startsWith("usage: License <command>"));
        assertEquals("error: missing product code", run("connect"));
    }
}

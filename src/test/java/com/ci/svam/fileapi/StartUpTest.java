/*
 * Starting the application through main must write its startup lines in two places: into the file
 * named by the config and into app-prefixed files in the working directory. A second test points
 * the logger at a temporary folder with a 1KB size limit. It then checks that an oversized
 * existing file is rolled to its first archive and that new lines go into a fresh live file. Both
 * tests read the config file from its fixed path.
 */
package com.ci.svam.fileapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ci.svam.fileapi.services.LogWriter;
import com.ci.svam.fileapi.services.PropertiesManager;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.core.FileAppender;

/**
 * The service started as its users start it (main, with the config file in place, see README)
 * logs into the files that Server sets up.
 */
class StartUpTest {

    @Test
    void startLogsIntoTheFilesOfTheConfigAndTheWorkingDirectory() throws Exception {
        Properties cfg = new PropertiesManager("/opt/svam/binaries/sqm/config/sqmivr.cfg").getProperties();
        // Log files modified from two seconds before startup onward count as written by this run.
        long since = System.currentTimeMillis() - 2000;

        // Port 0 makes Spring Boot bind any free port.
        FileapiApplication.main(new String[] { "--server.port=0" });

        String configured = logsSince(Path.of(cfg.getProperty("log.path")), cfg.getProperty("log.name.prefix"), since);
        assertTrue(configured.contains("Logger configuré avec succès"));
        assertTrue(configured.contains("Started FileapiApplication"));
        assertTrue(logsSince(Path.of("."), "app", since).contains("Started FileapiApplication"));
        assertNotNull(LogWriter.getLogger());
    }

    @Test
    void logRollsAtTheConfiguredSize(@TempDir Path dir) throws Exception {
        Properties cfg = new PropertiesManager("/opt/svam/binaries/sqm/config/sqmivr.cfg").getProperties();
        cfg.setProperty("log.path", dir.toString());
        cfg.setProperty("log.name.prefix", "t");
        cfg.setProperty("log.file.size", "1KB");
        // The live file already holds 2000 bytes, over the 1KB limit, before configureLogger runs.
        Files.writeString(dir.resolve("t.log"), "x".repeat(2000));
        LogWriter.configureLogger(cfg);
        LogWriter.getLogger().info("after the roll");
        Logger root = (Logger) LogWriter.getLogger();
        // Only appenders writing under the temporary directory are detached and stopped. This
        // closes those files before they are read, and the other appenders stay attached.
        root.iteratorForAppenders().forEachRemaining(a -> {
            if (a instanceof FileAppender<?> f && f.getFile().startsWith(dir.toString())) {
                root.detachAppender(a);
                a.stop();
            }
        });
        assertEquals("x".repeat(2000), Files.readString(dir.resolve("t.1.log")));
        assertTrue(Files.readString(dir.resolve("t.log")).contains("after the roll"));
    }

    /** A start that rolls the file spreads its lines over the live file and its archives. */
    private static String logsSince(Path dir, String prefix, long since) throws IOException {
        // Joins the contents of every file whose name starts with prefix and ends in .log and that
        // was modified at or after since, in listing order.
        try (Stream<Path> files = Files.list(dir)) {
            return files.filter(f -> f.getFileName().toString().startsWith(prefix) && f.toString().endsWith(".log"))
                    .filter(f -> f.toFile().lastModified() >= since)
                    .map(f -> {
                        try {
                            return Files.readString(f);
                        } catch (IOException e) {
                            throw new IllegalStateException(e);
                        }
                    }).collect(Collectors.joining());
        }
    }
}

package com.ci.svam.fileapi;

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

/**
 * Job 1: the service started as its users start it (main, with the config file in place, see README)
 * logs into the files that Server sets up.
 */
class StartUpTest {

    @Test
    void startLogsIntoTheFilesOfTheConfigAndTheWorkingDirectory() throws Exception {
        Properties cfg = new PropertiesManager("/opt/svam/binaries/sqm/config/sqmivr.cfg").getProperties();
        long since = System.currentTimeMillis() - 2000;

        FileapiApplication.main(new String[] { "--server.port=0" });

        String configured = logsSince(Path.of(cfg.getProperty("log.path")), cfg.getProperty("log.name.prefix"), since);
        assertTrue(configured.contains("Logger configuré avec succès"));
        assertTrue(configured.contains("Started FileapiApplication"));
        assertTrue(logsSince(Path.of("."), "app", since).contains("Started FileapiApplication"));
        assertNotNull(LogWriter.getLogger());
    }

    /** The files roll every second, so the lines of one start are spread over the live file and its archives. */
    private static String logsSince(Path dir, String prefix, long since) throws IOException {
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

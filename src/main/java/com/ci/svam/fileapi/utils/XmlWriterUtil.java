/*
 * Writes a caller-supplied XML fragment to a new UTF-8 file under a fixed directory, wrapped in an
 * XML declaration and an EntryPoint/Events/Event envelope, then prints the file path to standard
 * output.
 */
package com.ci.svam.fileapi.utils;

import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class XmlWriterUtil {

    private static final String BASE_PATH = "/opt/svam/binaries/sqm/data/";

    /**
     * Time 1000 ms and ticket "42" give 1000_42.xml; two calls with the same ticket in the same
     * millisecond hit one path, and the second overwrites the first.
     */
    public static void writeXmlFile(String xmlContent, String ticketNumber) throws IOException {
        // Créer le répertoire s’il n’existe pas
        Files.createDirectories(Paths.get(BASE_PATH));

        // Nom de fichier : "<horodatage en ms>_<numéro de ticket>.xml"
        String fileName = BASE_PATH + System.currentTimeMillis() + "_" + ticketNumber + ".xml";

        // Écriture sous le bon format
        try (FileWriter writer = new FileWriter(fileName, StandardCharsets.UTF_8)) {
            writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
            writer.write("<EntryPoint>\n");
            writer.write("  <Events>\n");
            writer.write("    <Event>\n");
            // The fragment is written verbatim, unescaped and unvalidated, so it must already be
            // well-formed XML for the whole file to parse.
            writer.write(xmlContent);
            writer.write("\n </Event>\n");
            writer.write("  </Events>\n");
            writer.write("</EntryPoint>\n");
        }

        System.out.println(" Fichier généré : " + fileName);
    }
}

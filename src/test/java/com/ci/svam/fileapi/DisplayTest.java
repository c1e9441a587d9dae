/*
 * Tests the display endpoints. Uploading a video replaces the earlier video, both its file on disk
 * and its database row, and the stream endpoint serves the current file or a 404 with a message.
 * Posting the scrolling text updates the one row in place. The tests send multipart uploads
 * through a helper, then check the database and the upload directory directly.
 */
package com.ci.svam.fileapi;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;

/** Display: the single video with its file, and the single scrolling text. */
class DisplayTest extends ApiTestBase {

    /**
     * The server writes uploaded videos to this absolute directory. The tests read it on the same
     * machine to check which files exist.
     */
    private static final String DIR = "/opt/svam/var/www/gui/uploads/videos/";

    private Map<String, Object> upload(String name, String content, String titre) {
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        // `ByteArrayResource` has no filename of its own, and without one the multipart part would
        // carry no filename. The override supplies the name the server stores under.
        form.add("file", new ByteArrayResource(content.getBytes()) {
            @Override
            public String getFilename() {
                return name;
            }
        });
        form.add("titre", titre);
        return post("video/upload", form);
    }

    @SuppressWarnings("rawtypes")
    private ResponseEntity<Map> streamError() {
        return rest.getForEntity("/appsapis/video/stream", Map.class);
    }

    @Test
    void videoReplacesTheEarlierOne() {
        assertEquals(0, upload("clip_one.mp4", "first", "Un").get("errorCode"));
        // The string is 13 characters repeated 160,000 times, which is 2,080,000 bytes.
        String second = "second video ".repeat(160_000); // above Spring Boot's default 1 MB per file
        assertEquals(0, upload("clip_two.mp4", second, "Deux").get("errorCode"));
        // Replacing the video also deletes the earlier file from disk.
        assertFalse(Files.exists(Path.of(DIR + "clip_one.mp4")));
        ResponseEntity<byte[]> stream = rest.getForEntity("/appsapis/video/stream", byte[].class);
        assertEquals(200, stream.getStatusCode().value());
        assertEquals("video/mp4", String.valueOf(stream.getHeaders().getContentType()));
        assertArrayEquals(second.getBytes(), stream.getBody());
        // Only the second upload remains, with id 2. Its url is the full path on disk.
        assertEquals(List.of(Map.of("videoId", 2, "titre", "Deux", "url", DIR + "clip_two.mp4")), getList("video/Get-stream-infos"));
    }

    @Test
    void videoRefusals() throws Exception {
        assertEquals(404, streamError().getStatusCode().value());
        assertEquals("Aucune vidéo disponible pour le streaming", streamError().getBody().get("errorMessage"));
        // An empty file is refused with error code 10, and the next line checks that no row was
        // written.
        assertEquals(10, upload("empty.mp4", "", "Vide").get("errorCode"));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM scc_videos_tab", Integer.class));
        upload("clip_gone.mp4", "gone", "Perdu");
        // Deleting the file behind the server's back leaves its row in place, so streaming fails
        // with the distinct "missing file" message instead of "no video".
        Files.delete(Path.of(DIR + "clip_gone.mp4"));
        assertEquals(404, streamError().getStatusCode().value());
        assertEquals(404, streamError().getBody().get("errorCode"));
        assertEquals("Le fichier vidéo est manquant sur le serveur", streamError().getBody().get("errorMessage"));
    }

    @Test
    void scrollText() {
        assertEquals(404, getMap("video/get-scroll-text").get("errorCode"));
        // The second post keeps id 1, so it updates the row instead of inserting one. The count
        // check below confirms a single row.
        assertEquals(Map.of("id", 1, "contenu", "Bienvenue"), post("video/scroll-text", Map.of("contenu", "Bienvenue")).get("data"));
        assertEquals(Map.of("id", 1, "contenu", "Fermeture à 16h"), post("video/scroll-text", Map.of("contenu", "Fermeture à 16h")).get("data"));
        Map<String, Object> text = getMap("video/get-scroll-text");
        assertEquals(0, text.get("errorCode"));
        assertEquals(Map.of("id", 1, "contenu", "Fermeture à 16h"), text.get("data"));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM scc_scroll_text_tab", Integer.class));
    }
}

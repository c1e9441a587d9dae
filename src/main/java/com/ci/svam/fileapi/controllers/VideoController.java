/*
 * Manages one display video and one scrolling text for a screen. The video file lives on disk
 * under VIDEO_DIR, and a Video row stores its full path. Each method treats the first element of
 * findAll as the single record. Upload deletes that record and its file before storing the new
 * one, and stream serves the file whose path that record holds. Scroll text follows the same
 * one-record rule by updating the first row found. Stream infos come from VideoAcces.
 */
package com.ci.svam.fileapi.controllers;

import com.ci.svam.fileapi.models.ApiResponse;
import com.ci.svam.fileapi.models.VideoInfos;
import com.ci.svam.fileapi.repository.ScrollTextRepository;
import com.ci.svam.fileapi.repository.VideoRepository;
import com.ci.svam.fileapi.services.VideoAcces;
import com.ci.svam.fileapi.tables.ScrollText;
import com.ci.svam.fileapi.tables.Video;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.UrlResource;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@CrossOrigin(origins = "*", allowedHeaders = "*")
@RequestMapping("/appsapis/video")
public class VideoController {


    @Autowired
    private VideoRepository videoRepository;
    @Autowired
    private ScrollTextRepository scrollTextRepository;
    @Autowired
    private VideoAcces videoAcces;

    // CHEMIN ABSOLU LINUX
    private static final String VIDEO_DIR = "/opt/svam/var/www/gui/uploads/videos/";

    /**
     * Upload une vidéo (une seule vidéo à la fois)
     * Supprime l'ancienne vidéo si elle existe
     */
    @PostMapping("/upload")
    public ApiResponse uploadVideo(@RequestParam("file") MultipartFile file,
                                   @RequestParam(value = "titre", required = false) String titre) {

        ApiResponse response = new ApiResponse();

        try {
            // An empty upload returns code 10 before anything is deleted or written.
            if (file.isEmpty()) {
                response.setErrorCode(10);
                response.setErrorMessage("Aucun fichier fourni");
                return response;
            }

            // Vérifier si un dossier upload existe sinon le créer
            File dir = new File(VIDEO_DIR);
            if (!dir.exists()) {
                // mkdirs also creates any missing parent directories of VIDEO_DIR.
                dir.mkdirs();
            }

            // Supprimer l’ancienne vidéo s’il y en a une
            List<Video> existingVideos = videoRepository.findAll();
            if (!existingVideos.isEmpty()) {
                // Only the first existing record and its file are removed. The one-video rule
                // holds as long as this method is the only writer.
                Video oldVideo = existingVideos.get(0);
                // The stored url is the absolute path written at save time, so it can be opened
                // directly as a File.
                File oldFile = new File(oldVideo.getUrl());
                if (oldFile.exists()) {
                    oldFile.delete(); // supprime du dossier uploads
                }
                // The database record is deleted even when its file was already gone from disk.
                videoRepository.delete(oldVideo); // supprime de la DB
            }

            // Sauvegarde du nouveau fichier dans le dossier uploads
            // (seul le nom du fichier est gardé, sans chemin)
            String originalName = file.getOriginalFilename();
            // getName drops any directory part the client sent; for example, "clips/promo.mp4"
            // becomes "promo.mp4", so files land directly in VIDEO_DIR.
            String fileName = originalName == null ? null : new File(originalName).getName();
            String filePath = VIDEO_DIR + fileName;
            // The old video is already deleted at this point, so if writing the new file throws,
            // the catch below returns code 500 and no video remains.
            file.transferTo(new File(filePath));

            // Sauvegarde de la nouvelle vidéo dans la DB
            Video newVideo = new Video();
            newVideo.setTitre(titre);
            // The full path is stored rather than the file name, and both stream and the next
            // upload read it back as is.
            newVideo.setUrl(filePath);
            videoRepository.save(newVideo);

            response.setErrorCode(0);
            response.setErrorMessage("Vidéo mise à jour avec succès");
            response.setData(newVideo);

        } catch (Exception e) {
            // Failures are reported only through errorCode 500 inside the body. The HTTP status
            // stays 200 because the method returns ApiResponse directly.
            response.setErrorCode(500);
            response.setErrorMessage("Erreur lors de l'upload : " + e.getMessage());
        }

        return response;
    }


    @GetMapping("/stream")
    public ResponseEntity<?> streamVideo() {
        List<Video> videos = videoRepository.findAll();
        ApiResponse response = new ApiResponse();

        // Unlike upload, streaming sets real HTTP statuses: 404 when no record exists or its file
        // is missing, and 500 on errors.
        if (videos.isEmpty()) {
            response.setErrorCode(404);
            response.setErrorMessage("Aucune vidéo disponible pour le streaming");
            return ResponseEntity.status(HttpStatus.NOT_FOUND).body(response);
        }

        Video video = videos.get(0); // On renvoie la seule vidéo

        try {
            File file = new File(video.getUrl());

            if (!file.exists()) {
                response.setErrorCode(404);
                response.setErrorMessage("Le fichier vidéo est manquant sur le serveur");
                return ResponseEntity.status(HttpStatus.NOT_FOUND).body(response);
            }

            Path path = Paths.get(file.getAbsolutePath());
            // Wrapping the path in a UrlResource lets Spring write the file's bytes as the
            // response body.
            UrlResource resource = new UrlResource(path.toUri());
            // probeContentType returns null when it cannot determine a type. In that case, for
            // example with a file lacking a known extension, the content type falls back to
            // video/mp4.
            String contentType = Files.probeContentType(path);

            if (contentType == null) {
                contentType = "video/mp4";
            }

            return ResponseEntity.ok()
                    .contentType(MediaType.parseMediaType(contentType))
                    .header("Content-Disposition", "inline; filename=\"" + file.getName() + "\"")
                    .body(resource);

        } catch (Exception e) {
            response.setErrorCode(500);
            response.setErrorMessage("Erreur lors de la lecture de la vidéo : " + e.getMessage());
            return ResponseEntity.status(HttpStatus.INTERNAL_SERVER_ERROR).body(response);
        }
    }


    @PostMapping("/scroll-text")
    public ApiResponse addOrUpdateScrollText(@RequestBody ScrollText request) {
        ApiResponse response = new ApiResponse();

        try {
            // Récupérer le texte existant s’il y en a un, sinon en créer un nouveau
            List<ScrollText> texts = scrollTextRepository.findAll();

            ScrollText scrollText;
            // This is an upsert: the first existing row is reused, or a new one is created, so
            // save either updates or inserts.
            if (texts.isEmpty()) {
                scrollText = new ScrollText();
            } else {
                scrollText = texts.get(0);
            }

            // Only contenu is copied from the request; any other fields it carries are ignored.
            scrollText.setContenu(request.getContenu());
            scrollTextRepository.save(scrollText);

            response.setErrorCode(0);
            response.setErrorMessage("Texte défilant mis à jour avec succès");
            response.setData(scrollText);

        } catch (Exception e) {
            response.setErrorCode(500);
            response.setErrorMessage("Erreur lors de la mise à jour du texte défilant : " + e.getMessage());
        }

        return response;
    }


    // GET : récupérer le texte défilant unique
    @GetMapping("/get-scroll-text")
    public ApiResponse getScrollText() {
        ApiResponse response = new ApiResponse();
        List<ScrollText> texts = scrollTextRepository.findAll();

        if (texts.isEmpty()) {
            // The 404 here is only the errorCode in the body; the HTTP status of this response is
            // still 200.
            response.setErrorCode(404);
            response.setErrorMessage("Aucun texte défilant disponible");
            return response;
        }

        response.setErrorCode(0);
        response.setErrorMessage("OK");
        response.setData(texts.get(0)); // on ne retourne que l'enregistrement
        return response;
    }

    @GetMapping("/Get-stream-infos")
    public List<VideoInfos> getStreamInfos() {
        return videoAcces.getVideoInfos();
    }

}

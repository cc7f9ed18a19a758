package app.sync;

import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;

import app.util.AppUtils2;
import app.util.ResourceRef;

import rx.Observable;

/**
 * Utility class for downloading SVG/thumbnail for markup from storage
 */

public class MarkupFileDownloader {
    private OfflineRecordRepository remoteSource;
    private ViewerFileStore localStore;

    public MarkupFileDownloader(OfflineRecordRepository remoteSource,
                                ViewerFileStore localStore) {
        this.remoteSource = remoteSource;
        this.localStore = localStore;
    }

    /**
     * Throws whatever the store throws. It is called from a lambda, so the read and any exception
     * happen only when that lambda runs.
     */
    private String readSvgFromDisk(FileEntity fileEntity, String projectId, String viewableId) throws Exception {
        return localStore.readSvg(fileEntity, projectId, viewableId);
    }

    private String saveSvgToDisk(FileEntity fileEntity, String projectId, String viewableId,
                                 String svgString) {
        timber.log.Timber.d("Markup svg file downloaded, saving to disk");
        localStore.writeSvg(fileEntity, projectId, viewableId, svgString);
        return svgString;
    }

    private byte[] readThumbnailFromDisk(FileEntity fileEntity, ResourceRef ref)
            throws Exception {
        return localStore.readThumbnail(fileEntity, ref.getOwner(), ref.getRepo());
    }

    private byte[] saveThumbnailToDisk(FileEntity fileEntity, ResourceRef ref,
                                       String thumbnail) {
        timber.log.Timber.d("Markup thumbnail downloaded, saving to disk");
        // The downloaded text is decoded as a data URI, and the decoded bytes are what get stored
        // and returned, not the text.
        byte[] data = AppUtils2.decodeDataUri(thumbnail);
        localStore.writeThumbnail(fileEntity, ref.getOwner(), ref.getRepo(), data);
        return data;
    }

    /**
     * Get SVG for a selected document version, and a viewable guid. It will be either
     * downloaded from server, or returned from disk cache
     *
     * @param fileEntity     file entity about which we want to get some markups
     * @param projectId      user's selected project
     * @param viewableId     Model page it belongs to
     * @param doNotReadFiles skip reading file from disk, just check that it exists.
     * @return SVG string or null
     */
    public Observable<String> getSvg(FileEntity fileEntity,
                                     String projectId,
                                     String viewableId,
                                     boolean doNotReadFiles) {
        // projectId and viewableId form the cache key for both the existence check and the
        // download.
        if (localStore.svgExists(fileEntity, projectId, viewableId)) {
            timber.log.Timber.d("Markup svg already downloaded, getting file from disk");

            // With doNotReadFiles set, a cached file yields only null: the caller learns it exists
            // without reading it.
            return doNotReadFiles ?
                    Observable.just(null) :
                    Observable.fromCallable(() -> readSvgFromDisk(fileEntity, projectId, viewableId));
        } else {
            timber.log.Timber.d("Markup svg isn't on disk, downloading file");

            // A missing file is downloaded even when doNotReadFiles is set. It is saved before
            // being passed on, so the next call finds it on disk.
            return remoteSource
                    .fetchTextContent(projectId, viewableId)
                    .map(s -> saveSvgToDisk(fileEntity, projectId, viewableId, s));
        }
    }

    /**
     * Get the thumbnail for the selected document
     * firstly it will try to be read from file system, if not possible will be downloaded from net
     *
     * @param fileEntity     file entity about which we want to get some markups
     * @param markup         thumbnail to be downloaded for
     * @param doNotReadFiles skip reading file from disk, just check that it exists.
     * @return thumbnail in byte array or null
     */
    public Observable<byte[]> getThumbnail(FileEntity fileEntity,
                                           MarkupEntity markup,
                                           boolean doNotReadFiles) {
        // 1, the screen capture is either a storage reference or an inline dataUri
        ResourceRef ref = new ResourceRef(markup.attrs().resourceUrns().screenCapture());
        // A valid ref's owner and repo serve both as the disk cache key and as the download
        // coordinates. An invalid ref means the capture is inline or absent. A null capture or
        // doNotReadFiles yields null; otherwise the data URI is decoded in place without touching
        // disk.
        if (ref.isValid()) {
            // 2, if thumbnail has been already downloaded get it from disk
            if (localStore.thumbnailExists(fileEntity, ref.getOwner(), ref.getRepo())) {
                timber.log.Timber.d("Markup thumbnail already downloaded, getting file from disk");

                return doNotReadFiles ?
                        Observable.just(null) :
                        Observable.fromCallable(() -> readThumbnailFromDisk(fileEntity, ref));
            } else {
                // 3, download thumbnail from data storage
                timber.log.Timber.d("Markup thumbnail isn't on disk, downloading file");

                return remoteSource
                        .fetchTextContent(ref.getOwner(), ref.getRepo())
                        // 4, save it to disk as well, and return it to be used
                        .map(s -> saveThumbnailToDisk(fileEntity, ref, s));
            }
        } else {
            // if screen shot is provided in data uri format just decode and return it
            return markup.attrs().resourceUrns().screenCapture() == null || doNotReadFiles ?
                    Observable.just(null) :
                    Observable.just(AppUtils2.decodeDataUri(markup.attrs().resourceUrns().screenCapture()));
        }
    }
}

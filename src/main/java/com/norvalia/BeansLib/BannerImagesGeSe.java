package com.norvalia.BeansLib;

/**
 * One banner image of the login slider (ResponseString keeps the list).
 */
public class BannerImagesGeSe {
}

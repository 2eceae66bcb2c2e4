package ai.prinolix.photoenhancer.ui

/**
 * The body only initializes the cipher, using key index 3.
 */
suspend fun SplashViewModel.fetchSplash() {
    cipherInitializer.init(keyIndex = 3)
}

/*
 * Exposes eight secrets stored as Base64 ciphertext, each decrypted once by the shared
 * ConfigDecryptor and cached afterwards. Synchronized lazy makes concurrent first reads of one
 * property decrypt only once.
 */
package ai.prinolix.cipher

// Values are decrypted on first access; decryptor must be set beforehand.
object CipherKeys {
    /**
     * Stays null until CipherInitializer.init succeeds; reading a secret earlier throws
     * NullPointerException, and since lazy caches nothing on failure, a later read tries again.
     */
    var decryptor: ConfigDecryptor? = null

    val secret1 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor!!.decrypt("hcS1KG/iifBqHUwQqMDhUl7afP1h2rTokQYvWHZRiQGYXgtLnvceFSVeTAaF3bl6") }

    val secret2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor!!.decrypt("rZP2SR9FLOI5STLpNfFBwfZTjfQT+woZLv5pht9d3hR=") }

    val secret3 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor!!.decrypt("YymmoMYDUY8ZtjeISI8K6R/d/3engU+Ki6s8zKLTjB3IJtVH2o4f/JESoTYYMnrs") }

    val secret4 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor!!.decrypt("v6w4ZxDmleU5luBnsjc9UhVnhpz2T9XGgz+LDC+UEoEQrFybeL4f4aimGarIt/aWPUHM+Nr2PPPRj6NljoOYztu9bRkVPl1B1DjpblNLpIXZ8QVkBDPpiAOonySwlA9ZHwE3ziHx/Pu4isGm93oD0ElHqsRbI+uQvq/1XUgUYW4G4n7ve4fXMRmmIca6nmFs") }

    val secret5 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor!!.decrypt("AWU7X3p2G9pJAH38RYGkzXRx72Pj3hW4KxOFQ9lZ6L7=") }

    /**
     * Same ciphertext as secret1, so both yield the same value.
     */
    val secret6 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor!!.decrypt("hcS1KG/iifBqHUwQqMDhUl7afP1h2rTokQYvWHZRiQGYXgtLnvceFSVeTAaF3bl6") }

    val secret7 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor!!.decrypt("qYwTk0BfOUJf6cx/BB+MbwAM3NhHb5H8p2fi7AQW+rsMjO77Ei8dslkGY6j3Dzcl") }

    val secret8 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor!!.decrypt("pQW6nZ56IYYzZSuSTtNUwx1tkZW7C3qjwfQ3QIAxrhn=") }
}

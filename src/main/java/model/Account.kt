package model

/** The user's account, whose credentials fill a profile's empty ones. */
class Account(val username: String? = null, val password: String? = null, val uuid: String? = null)

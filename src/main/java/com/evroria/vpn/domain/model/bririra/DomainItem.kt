package com.evroria.vpn.domain.model.bririra

/**
 * One split-tunnelling hostname or IP, as DomainListViewModel stores and lists it.
 */
data class DomainItem(val address: String)

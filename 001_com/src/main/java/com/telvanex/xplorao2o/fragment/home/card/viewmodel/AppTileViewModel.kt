/*
 * Fetches campaign cards from the repository and publishes the result as a loading, success or
 * failure state through a read-only state flow. Callers collect uiState and trigger loading with
 * loadMyList, and each call resets the state to loading first.
 */
package com.telvanex.xplorao2o.fragment.home.card.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telvanex.xplorao2o.data.repository.CampaignRepository
import com.telvanex.xplorao2o.model.XPCard
import com.telvanex.xplorao2o.network.apolllo.ApiResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class AppTileViewModel @Inject constructor(
    private val campaignRepository: CampaignRepository,
) :
    ViewModel() {

    /**
     * Starts as Loading, so collectors see a loading state before any load runs.
     */
    private val _uiState: MutableStateFlow<ApiResponse<ArrayList<XPCard>>> =
        MutableStateFlow(ApiResponse.Loading())
    val uiState: StateFlow<ApiResponse<ArrayList<XPCard>>> = _uiState.asStateFlow()

    /**
     * Loads the campaign cards from [CampaignRepository]
     * and emits them as [ApiResponse.Success], or [ApiResponse.Failure] when no list is returned.
     */
    fun loadMyList() {
        viewModelScope.launch {
            _uiState.value = ApiResponse.Loading()

            // Only a null result reaches the failure branch; an empty list still becomes Success.
            campaignRepository.getCampaignList()?.run {
                // Copies the returned elements into a new ArrayList to match the state's declared
                // type.
                _uiState.value = ApiResponse.Success(arrayListOf(*this.toTypedArray()))
            } ?: let {
                _uiState.value = ApiResponse.Failure(Exception())
            }
        }
    }


}

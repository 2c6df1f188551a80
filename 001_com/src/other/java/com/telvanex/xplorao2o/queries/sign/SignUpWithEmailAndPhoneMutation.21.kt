package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * Suppresses warnings that this generated-style operation class would otherwise raise. The class
 * implements Mutation with Data as both its data and wrapped-data types and plain
 * Operation.Variables. The four constructor values are private, so they are only reachable inside
 * this class.
 */
@Suppress("NAME_SHADOWING", "UNNECESSARY_SAFE_CALL", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
data class SignUpWithEmailAndPhoneMutation(
    private val countryPhoneCode: String,
    private val phoneNumber: String,
    private val name: String,
    private val emailAddress: String,
  ) : Mutation<SignUpWithEmailAndPhoneMutation.Data, SignUpWithEmailAndPhoneMutation.Data, Operation.Variables> {

  /**
   * Response root for the sign-up mutation. The __typename default "Mutation" lets callers build
   * an instance without naming the type. The ward field is non-null, so a response missing it
   * cannot be represented here.
   */
  data class Data(
    val __typename: String = "Mutation",
    /**
     * 회원가입
     */
    val ward: Ward
  ) : Operation.Data

  /**
   * 사용자 정보
   */
  data class Ward(
    val __typename: String = "User",
    /**
     * 사용자 ID
     */
    val id: String?,
    /**
     * 사용자 인증ID, 이메일주소를 인증ID로 사용
     */
    val userId: String?,
    /**
     * 사용자 이름
     */
    val name: String?,
    /**
     * 사용자 별명
     */
    val nickname: String?,
    /**
     * 성별 : Male, Female, None
     */
    val gender: Gender?,
    /**
     * 출생년도
     */
    val birth: Int?,
    /**
     * 출생년월일시간 (ISO)
     */
    val birthStr: String?,
    /**
     * 체중
     */
    val weight: String?,
    /**
     * 신장
     */
    val height: String?,
    /**
     * 이름
     */
    val firstName: String?,
    /**
     * 성
     */
    val lastName: String?,
    /**
     * 국가코드(KR, US, CN, JP, DE, TW, ID, VN)
     */
    val countryCode: String?,
    /**
     * 시/도
     */
    val city: String?,
    /**
     * 주소1
     */
    val address1: String?,
    /**
     * 주소2
     */
    val address2: String?,
    /**
     * 우편번호
     */
    val zipCode: String?,
    /**
     * 이메일주소
     */
    val emailAddress: String?,
    /**
     * 국가전화코드
     */
    val countryPhoneCode: String?,
    /**
     * 전화번호
     */
    val phoneNumber: String?,
    /**
     * 휴대전화번호
     */
    val mobilePhoneNumber: String?,
    /**
     * 팩스번호
     */
    val faxNumber: String?,
    /**
     * 이메일확인여부 
     */
    val emailConfirm: YesOrNo?,
    /**
     * 설명
     */
    val description: String?,
    /**
     * 관리자 상태
     */
    val status: FullStatus?,
    /**
     * 최종 로그인 일자 
     */
    val lastLoginDate: Int?,
    /**
     * 최종 비밀번호 변경 일자 
     */
    val changePasswordDate: Int?,
    /**
     * 로그인 실패 카운트 
     */
    val loginFailCount: Int?,
    /**
     * 사용자 확장 정보, JSON 형태
     */
    val extra: kotlin.Any?,
    /**
     * 보유 Xcoin
     */
    val xcoin: Int?,
    /**
     * 회원가입 현재 진행 단계
     */
    val currentStep: Int?,
    /**
     * 회원가입 전체 진행 단계
     */
    val totalStep: Int?,
    /**
     * 등록일자
     */
    val create: Int?,
    /**
     * 수정일자
     */
    val update: Int?
  )
}

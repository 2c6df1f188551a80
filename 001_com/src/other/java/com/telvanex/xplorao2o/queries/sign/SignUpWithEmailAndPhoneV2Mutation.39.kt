package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

// This file shows part of the class SignUpWithEmailAndPhoneV2Mutation: the Apollo mutation
// companion and its response types for the sign-up response and the steps info.
// Members used here and declared elsewhere in the class:
//   class Avatar
//   class File6
//   class PremiumFlags5
//   class StepsInfo4
class SignUpWithEmailAndPhoneV2Mutation :
    Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, Data, Operation.Variables> {

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SignUpWithEmailAndPhoneV2"
    }

    val QUERY_DOCUMENT: String = """
        |mutation SignUpWithEmailAndPhoneV2(${'$'}email: String!, ${'$'}password: String!, ${'$'}cellPhone: String!, ${'$'}firstName: String!, ${'$'}appVersion: String!, ${'$'}xPackageName: String) {
        |  signUpWithEmailAndPhoneV2(email: ${'$'}email, password: ${'$'}password, cellPhone: ${'$'}cellPhone, firstName: ${'$'}firstName, appVersion: ${'$'}appVersion, xPackageName: ${'$'}xPackageName) {
        |    __typename
        |    emailVerified
        |    fcmToken
        |    avatar {
        |      __typename
        |      file {
        |        __typename
        |        key
        |        url
        |      }
        |    }
        |    followers
        |    lastName
        |    balance
        |    children {
        |      __typename
        |      ...Children
        |    }
        |    password
        |    contacts {
        |      __typename
        |      cellPhone
        |    }
        |    cellPhone
        |    followed
        |    friends
        |    moderation
        |    lat
        |    lon
        |    birthday
        |    fbId
        |    address
        |    gender
        |    name
        |    shirtSize
        |    fbName
        |    id
        |    avgWalkingDistance
        |    avgWalkingSpeed
        |    weight
        |    height
        |    avatarFile {
        |      __typename
        |      key
        |      url
        |    }
        |    city
        |    cfAvatar
        |    email
        |    deactivateOn
        |    includeStateInAddress
        |    channelId
        |    premiumFlags {
        |      __typename
        |      dailyStepGoals
        |      deviceTracking
        |      calendarView
        |      historyView
        |    }
        |    roles
        |    status
        |    stepsInfo {
        |      __typename
        |      dailyStepsGoal
        |      todaysSteps
        |      totalSteps
        |    }
        |    points
        |    virtualBalance
        |    virtualBalanceApiKey
        |    sessionToken {
        |      __typename
        |      hash
        |      email
        |    }
        |  }
        |}
        |fragment Children on Child {
        |  __typename
        |  birthday
        |  school
        |  name
        |  avatar {
        |    __typename
        |    file {
        |      __typename
        |      key
        |      url
        |    }
        |  }
        |  associations {
        |    __typename
        |    school
        |  }
        |}
        """.trimMargin()
  }

  data class SignUpWithEmailAndPhoneV2(
    val __typename: String = "User",
    val moderation: String?,
    val fcmToken: String?,
    val avatar: Avatar?,
    val followers: Int?,
    val lastName: String?,
    val balance: Int?,
    val children: List<Child?>?,
    val password: String?,
    val contacts: List<Contact?>?,
    val cellPhone: String?,
    val birthday: String?,
    val friends: Int?,
    val followed: Int?,
    val lat: String?,
    val lon: String?,
    val emailVerified: YesOrNo?,
    val fbId: String?,
    val customValue: Any?,
    val address: String?,
    val file: File6?,
    val shirtSize: String?,
    val gender: Gender?,
    val name: String?,
    val id: String?,
    val avgWalkingDistance: Int?,
    val weight: String?,
    val avgWalkingSpeed: Int?,
    val fbName: String?,
    val city: String?,
    val cfAvatar: String?,
    val email: String?,
    val deactivateOn: String?,
    val height: String?,
    val premiumFlags: PremiumFlags5?,
    val roles: List<String?>?,
    val status: FullStatus?,
    val stepsInfo: StepsInfo4?,
    val channelId: Int?,
    val count: Int?,
    val virtualBalance: String?,
    val virtualBalanceApiKey: String?,
    val amount: Int?,
    val points: String?
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("moderation", "moderation", null, true, null),
          ResponseField.forString("fcmToken", "fcmToken", null, true, null),
          ResponseField.forObject("avatar", "avatar", null, true, null),
          ResponseField.forInt("followers", "followers", null, true, null),
          ResponseField.forString("lastName", "lastName", null, true, null),
          ResponseField.forInt("balance", "balance", null, true, null),
          ResponseField.forList("children", "children", null, true, null),
          ResponseField.forString("password", "password", null, true, null),
          ResponseField.forList("contacts", "contacts", null, true, null),
          ResponseField.forString("cellPhone", "cellPhone", null, true, null),
          ResponseField.forString("birthday", "birthday", null, true, null),
          ResponseField.forInt("friends", "friends", null, true, null),
          ResponseField.forInt("followed", "followed", null, true, null),
          ResponseField.forString("lat", "lat", null, true, null),
          ResponseField.forString("lon", "lon", null, true, null),
          ResponseField.forString("emailVerified", "emailVerified", null, true, null),
          ResponseField.forString("fbId", "fbId", null, true, null),
          ResponseField.forCustomType("customValue", "customValue", null, true, CustomType.ID, null),
          ResponseField.forString("address", "address", null, true, null),
          ResponseField.forObject("file", "file", null, true, null),
          ResponseField.forString("shirtSize", "shirtSize", null, true, null),
          ResponseField.forString("gender", "gender", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
          ResponseField.forInt("avgWalkingDistance", "avgWalkingDistance", null, true, null),
          ResponseField.forString("weight", "weight", null, true, null),
          ResponseField.forInt("avgWalkingSpeed", "avgWalkingSpeed", null, true, null),
          ResponseField.forString("fbName", "fbName", null, true, null),
          ResponseField.forString("city", "city", null, true, null),
          ResponseField.forString("cfAvatar", "cfAvatar", null, true, null),
          ResponseField.forString("email", "email", null, true, null),
          ResponseField.forString("deactivateOn", "deactivateOn", null, true, null),
          ResponseField.forString("height", "height", null, true, null),
          ResponseField.forObject("premiumFlags", "premiumFlags", null, true, null),
          ResponseField.forList("roles", "roles", null, true, null),
          ResponseField.forString("status", "status", null, true, null),
          ResponseField.forObject("stepsInfo", "stepsInfo", null, true, null),
          ResponseField.forInt("channelId", "channelId", null, true, null),
          ResponseField.forInt("count", "count", null, true, null),
          ResponseField.forString("virtualBalance", "virtualBalance", null, true, null),
          ResponseField.forString("virtualBalanceApiKey", "virtualBalanceApiKey", null, true, null),
          ResponseField.forInt("amount", "amount", null, true, null),
          ResponseField.forString("points", "points", null, true, null))

      fun Mapper(): ResponseFieldMapper<SignUpWithEmailAndPhoneV2> =
          ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }

      operator fun invoke(reader: ResponseReader): SignUpWithEmailAndPhoneV2 =
          SignUpWithEmailAndPhoneV2(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        moderation = reader.readString(RESPONSE_FIELDS[1]),
        fcmToken = reader.readString(RESPONSE_FIELDS[2]),
        avatar = reader.readObject<Avatar>(RESPONSE_FIELDS[3]) { reader ->
          Avatar(reader)
        },
        followers = reader.readInt(RESPONSE_FIELDS[4]),
        lastName = reader.readString(RESPONSE_FIELDS[5]),
        balance = reader.readInt(RESPONSE_FIELDS[6]),
        children = reader.readList<Child>(RESPONSE_FIELDS[7]) { reader ->
          reader.readObject<Child> { reader ->
            Child(reader)
          }
        },
        password = reader.readString(RESPONSE_FIELDS[8]),
        contacts = reader.readList<Contact>(RESPONSE_FIELDS[9]) { reader ->
          reader.readObject<Contact> { reader ->
            Contact(reader)
          }
        },
        cellPhone = reader.readString(RESPONSE_FIELDS[10]),
        birthday = reader.readString(RESPONSE_FIELDS[11]),
        friends = reader.readInt(RESPONSE_FIELDS[12]),
        followed = reader.readInt(RESPONSE_FIELDS[13]),
        lat = reader.readString(RESPONSE_FIELDS[14]),
        lon = reader.readString(RESPONSE_FIELDS[15]),
        emailVerified = reader.readString(RESPONSE_FIELDS[16])?.let {
          YesOrNo.safeValueOf(it)
        },
        fbId = reader.readString(RESPONSE_FIELDS[17]),
        customValue = reader.readCustomType<Any>(RESPONSE_FIELDS[18] as
            ResponseField.CustomTypeField),
        address = reader.readString(RESPONSE_FIELDS[19]),
        file = reader.readObject<File6>(RESPONSE_FIELDS[20]) { reader ->
          File6(reader)
        },
        shirtSize = reader.readString(RESPONSE_FIELDS[21]),
        gender = reader.readString(RESPONSE_FIELDS[22])?.let {
          Gender.safeValueOf(it)
        },
        name = reader.readString(RESPONSE_FIELDS[23]),
        id = reader.readCustomType<String>(RESPONSE_FIELDS[24] as
            ResponseField.CustomTypeField),
        avgWalkingDistance = reader.readInt(RESPONSE_FIELDS[25]),
        weight = reader.readString(RESPONSE_FIELDS[26]),
        avgWalkingSpeed = reader.readInt(RESPONSE_FIELDS[27]),
        fbName = reader.readString(RESPONSE_FIELDS[28]),
        city = reader.readString(RESPONSE_FIELDS[29]),
        cfAvatar = reader.readString(RESPONSE_FIELDS[30]),
        email = reader.readString(RESPONSE_FIELDS[31]),
        deactivateOn = reader.readString(RESPONSE_FIELDS[32]),
        height = reader.readString(RESPONSE_FIELDS[33]),
        premiumFlags = reader.readObject<PremiumFlags5>(RESPONSE_FIELDS[34]) { reader ->
          PremiumFlags5(reader)
        },
        roles = reader.readList<String>(RESPONSE_FIELDS[35]) { reader ->
          reader.readString()
        },
        status = reader.readString(RESPONSE_FIELDS[36])?.let {
          FullStatus.safeValueOf(it)
        },
        stepsInfo = reader.readObject<StepsInfo4>(RESPONSE_FIELDS[37]) { reader ->
          StepsInfo4(reader)
        },
        channelId = reader.readInt(RESPONSE_FIELDS[38]),
        count = reader.readInt(RESPONSE_FIELDS[39]),
        virtualBalance = reader.readString(RESPONSE_FIELDS[40]),
        virtualBalanceApiKey = reader.readString(RESPONSE_FIELDS[41]),
        amount = reader.readInt(RESPONSE_FIELDS[42]),
        points = reader.readString(RESPONSE_FIELDS[43])
      )
    }
  }

  data class StepsInfo(
    val __typename: String = "StepsInfo",
    val dailyStepsGoal: Int?,
    val todaysSteps: Int?,
    val totalSteps: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], dailyStepsGoal)
      writer.writeInt(RESPONSE_FIELDS[2], todaysSteps)
      writer.writeInt(RESPONSE_FIELDS[3], totalSteps)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
          "__typename", "__typename", null, false, null), ResponseField.forInt("dailyStepsGoal",
          "dailyStepsGoal", null, true, null), ResponseField.forInt("todaysSteps", "todaysSteps",
          null, true, null), ResponseField.forInt("totalSteps", "totalSteps", null,
          true, null))

      fun Mapper(): ResponseFieldMapper<StepsInfo> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }

      operator fun invoke(reader: ResponseReader): StepsInfo = StepsInfo(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        dailyStepsGoal = reader.readInt(RESPONSE_FIELDS[1]),
        todaysSteps = reader.readInt(RESPONSE_FIELDS[2]),
        totalSteps = reader.readInt(RESPONSE_FIELDS[3])
      )
    }
  }
}

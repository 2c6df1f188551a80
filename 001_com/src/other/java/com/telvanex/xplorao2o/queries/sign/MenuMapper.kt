/*
 * Apollo field mapper that produces the sign-up mutation's Menu object, leaving all field reading
 * to Menu's invoke on the given reader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MenuMapper : ResponseFieldMapper<SignUpWithEmailAndPhoneMutation.Menu> {
    override fun map(responseReader: ResponseReader): SignUpWithEmailAndPhoneMutation.Menu =
            SignUpWithEmailAndPhoneMutation.Menu.invoke(responseReader)
}

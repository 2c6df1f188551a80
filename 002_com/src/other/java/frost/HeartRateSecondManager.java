/*
 * Reads and writes HealthHeartRateSecond rows through greenDAO, always restricted to a device id
 * dId and ordered with the newest Date first. Year, month and day queries match the integer
 * columns stored on each row, while queryMonthRange and queryWhere add date bounds or caller
 * conditions. save chooses between insert and update by probing queryDay, and update refuses
 * entities that have no DataId. The DAO is obtained anew on every call from the inherited acorn(),
 * and all callers share the one instance from getInstance.
 */
package frost;

import com.vallelia.ble.data.manage.database.HealthHeartRateSecond;
import com.vallelia.ble.data.manage.database.HealthHeartRateSecondDao;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class HeartRateSecondManager extends com.vallelia.ble.data.manage.presenter.base.acorn_2 implements ember.acorn_2<HealthHeartRateSecond> {

    private static HeartRateSecondManager instance;

    private HeartRateSecondManager() {
    }

    private HealthHeartRateSecondDao getDao() {
        return acorn().getHealthHeartRateSecondDao();
    }

    /**
     * Creation is lazy and runs under the class lock, and nothing in this class clears the field
     * afterwards.
     */
    public synchronized static HeartRateSecondManager getInstance() {
        if (instance == null) {
            instance = new HeartRateSecondManager();
        }
        return instance;
    }

    @Override
    public List<HealthHeartRateSecond> queryYear(long dId, int year) {
        QueryBuilder<HealthHeartRateSecond> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(HealthHeartRateSecondDao.Properties.DId.eq(dId), HealthHeartRateSecondDao.Properties.Year.eq(year)));
        queryBuilder.orderDesc(HealthHeartRateSecondDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthHeartRateSecond> queryMonthRange(long dId, int year, int month) {
        Date startDate = basilisk(year, month);
        Date endDate = acorn(year, month);
        QueryBuilder<HealthHeartRateSecond> queryBuilder = getDao().queryBuilder();
        // Both bounds are inclusive, so a row stamped exactly at acorn(year, month) is still
        // returned.
        queryBuilder.where(queryBuilder.and(HealthHeartRateSecondDao.Properties.DId.eq(dId), HealthHeartRateSecondDao.Properties.Date.ge(startDate), HealthHeartRateSecondDao.Properties.Date.le(endDate)));
        queryBuilder.orderDesc(HealthHeartRateSecondDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthHeartRateSecond> queryWhere(long dId, WhereCondition cond, WhereCondition... condMore) {
        QueryBuilder<HealthHeartRateSecond> queryBuilder = getDao().queryBuilder();
        // condMore may be empty, in which case the filter is just dId plus cond.
        queryBuilder.where(queryBuilder.and(HealthHeartRateSecondDao.Properties.DId.eq(dId), cond, condMore));
        queryBuilder.orderDesc(HealthHeartRateSecondDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public void deleteDay(long dId, int y, int m, int d) {
        QueryBuilder<HealthHeartRateSecond> queryBuilder = getDao().queryBuilder();
        // The delete is built and run at once, without loading rows or removing them from the
        // DAO's identity cache.
        queryBuilder.where(queryBuilder.and(HealthHeartRateSecondDao.Properties.DId.eq(dId), HealthHeartRateSecondDao.Properties.Year.eq(y), HealthHeartRateSecondDao.Properties.Month.eq(m),
                HealthHeartRateSecondDao.Properties.Day.eq(d))).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    // Inserts a new record, or updates the one already stored for the same day.
    @Override
    public void save(long dId, HealthHeartRateSecond healthData) {
        if (healthData == null) {
            return;
        }
        // The lookup uses the day fields carried on healthData itself, so those fields must be set
        // before save is called, and unique() throws if the day already has two rows.
        HealthHeartRateSecond record = queryDay(dId, healthData.getYear(), healthData.getMonth(), healthData.getDay());
        boolean won = record == null;
        if (won) {
            healthData.setDId(dId);
            getDao().insert(healthData);
        } else {
            // Copying DataId turns the write into an overwrite of the stored row: a stored DataId
            // of 12 becomes healthData's DataId, and row 12 receives the new values.
            healthData.setDataId(record.getDataId());
            update(dId, healthData);
        }
    }

    @Override
    public List<HealthHeartRateSecond> queryMonth(long dId, int year, int month) {
        QueryBuilder<HealthHeartRateSecond> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(HealthHeartRateSecondDao.Properties.DId.eq(dId), HealthHeartRateSecondDao.Properties.Year.eq(year), HealthHeartRateSecondDao.Properties.Month.eq(month)));
        queryBuilder.orderDesc(HealthHeartRateSecondDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public void update(long dId, HealthHeartRateSecond healthData) {
        // An entity without a DataId is ignored here, which is why save must copy the key first.
        if (healthData != null && healthData.getDataId() == null) {
            return;
        }
        if (healthData != null) {
            // Sets dId on the caller's own object, and the caller keeps seeing that change after
            // the call.
            healthData.setDId(dId);
            getDao().update(healthData);
        }
    }

    @Override
    public HealthHeartRateSecond queryDay(long dId, int year, int month, int day) {
        QueryBuilder<HealthHeartRateSecond> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(HealthHeartRateSecondDao.Properties.DId.eq(dId),
                HealthHeartRateSecondDao.Properties.Year.eq(year), HealthHeartRateSecondDao.Properties.Month.eq(month), HealthHeartRateSecondDao.Properties.Day.eq(day)));
        queryBuilder.orderDesc(HealthHeartRateSecondDao.Properties.Date);
        // Returns the day's single row, or null when the day has none.
        return queryBuilder.unique();
    }
}

/*
 * Persists and reads heart-rate rows for one device id at a time through greenDAO. Every query
 * adds a dId filter and returns rows newest first by Date. save uses queryDay to find the day's
 * existing row, then either inserts healthData or copies that row's key into it and passes it to
 * update, which writes only when a key is present. One lazily built shared instance serves all
 * callers and reaches its DAO through the object returned by the inherited acorn().
 */
package frost;

import com.vallelia.ble.data.manage.database.HealthHeartRate;
import com.vallelia.ble.data.manage.database.HealthHeartRateDao;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class HeartRateManager extends com.vallelia.ble.data.manage.presenter.base.acorn_2 implements drizzle.cobalt_2 {

    private static HeartRateManager instance;

    private HeartRateManager() {

    }

    private HealthHeartRateDao getDao() {
        return acorn().getHealthHeartRateDao();
    }

    /**
     * synchronized so that concurrent first calls cannot each see null and build separate
     * instances.
     */
    public synchronized static HeartRateManager getInstance() {
        if (instance == null) {
            instance = new HeartRateManager();
        }
        return instance;
    }

    @Override
    public List<HealthHeartRate> queryYear(long dId, int year) {
        QueryBuilder<HealthHeartRate> queryBuilder = getDao().queryBuilder();
        // Matches on the integer Year column stored with each row, not on the Date timestamp.
        queryBuilder.where(queryBuilder.and(HealthHeartRateDao.Properties.DId.eq(dId), HealthHeartRateDao.Properties.Year.eq(year)));
        queryBuilder.orderDesc(HealthHeartRateDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthHeartRate> queryMonthRange(long dId, int year, int month) {
        // Filters on the Date column instead of on Year and Month: it returns rows from
        // basilisk(year, month) through acorn(year, month), and ge and le include both ends.
        Date startDate = basilisk(year, month);
        Date endDate = acorn(year, month);
        QueryBuilder<HealthHeartRate> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(HealthHeartRateDao.Properties.DId.eq(dId), HealthHeartRateDao.Properties.Date.ge(startDate), HealthHeartRateDao.Properties.Date.le(endDate)));
        queryBuilder.orderDesc(HealthHeartRateDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthHeartRate> queryWhere(long dId, WhereCondition cond, WhereCondition... condMore) {
        QueryBuilder<HealthHeartRate> queryBuilder = getDao().queryBuilder();
        // dId is always ANDed ahead of the caller's conditions, so cond and condMore can only
        // narrow the rows of that device.
        queryBuilder.where(queryBuilder.and(HealthHeartRateDao.Properties.DId.eq(dId), cond, condMore));
        queryBuilder.orderDesc(HealthHeartRateDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public void deleteDay(long dId, int y, int m, int d) {
        QueryBuilder<HealthHeartRate> queryBuilder = getDao().queryBuilder();
        // Runs a bulk SQL delete, and entities already loaded into the DAO's identity cache are
        // not detached, so they stay there.
        queryBuilder.where(queryBuilder.and(HealthHeartRateDao.Properties.DId.eq(dId), HealthHeartRateDao.Properties.Year.eq(y),
                HealthHeartRateDao.Properties.Month.eq(m), HealthHeartRateDao.Properties.Day.eq(d))).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    // Inserts a new record, or updates the one already stored for the same day.
    @Override
    public void save(long dId, HealthHeartRate healthData) {
        if (healthData == null) {
            return;
        }
        // unique() yields null when nothing matches, and it throws a DaoException if the day holds
        // more than one row.
        HealthHeartRate record = queryDay(dId, healthData.getYear(), healthData.getMonth(), healthData.getDay());
        boolean won = record == null;
        if (won) {
            healthData.setDId(dId);
            getDao().insert(healthData);
        } else {
            // Taking the stored key makes update overwrite that row with all of healthData's
            // fields. If key 7 holds the day, healthData becomes key 7 and row 7 is rewritten,
            // keeping one row for the day.
            healthData.setRateDataId(record.getRateDataId());
            update(dId, healthData);
        }
    }

    @Override
    public List<HealthHeartRate> queryMonth(long dId, int year, int month) {
        QueryBuilder<HealthHeartRate> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(HealthHeartRateDao.Properties.DId.eq(dId), HealthHeartRateDao.Properties.Year.eq(year), HealthHeartRateDao.Properties.Month.eq(month)));
        queryBuilder.orderDesc(HealthHeartRateDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public void update(long dId, HealthHeartRate healthData) {
        // A keyless entity cannot be located for an update, so it is skipped silently.
        if (healthData != null && healthData.getRateDataId() == null) {
            return;
        }
        if (healthData != null) {
            healthData.setDId(dId);
            getDao().update(healthData);
        }
    }

    @Override
    public HealthHeartRate queryDay(long dId, int year, int month, int day) {
        QueryBuilder<HealthHeartRate> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(HealthHeartRateDao.Properties.DId.eq(dId),
                HealthHeartRateDao.Properties.Year.eq(year), HealthHeartRateDao.Properties.Month.eq(month), HealthHeartRateDao.Properties.Day.eq(day)));
        queryBuilder.orderDesc(HealthHeartRateDao.Properties.Date);
        return queryBuilder.unique();
    }
}
